package com.prirator.abizbest.app.logic.phone.home.fragment;

/**
 * 空的类.
 */
class EmptyStub {
}
