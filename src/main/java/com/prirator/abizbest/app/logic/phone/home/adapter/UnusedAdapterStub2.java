/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

class UnusedAdapterStub2 {
}
