/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prirator.abizbest.app.logic.phone.notification.adapter;

class AdapterPlaceholderOne {
}
