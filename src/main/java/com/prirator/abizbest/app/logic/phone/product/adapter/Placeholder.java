/*
 * Declares an empty package-private class with no members.
 */
package com.prirator.abizbest.app.logic.phone.product.adapter;

class Placeholder {}
