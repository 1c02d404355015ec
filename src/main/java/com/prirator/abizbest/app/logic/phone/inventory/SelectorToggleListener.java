/*
 * Toggles a ProductTrackingView's selector list between gone and visible on each tap of the header
 * row.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;

class SelectorToggleListener implements View.OnClickListener {

	final ProductTrackingView productView;

	SelectorToggleListener(ProductTrackingView productView) {
		this.productView = productView;
	}

	@Override public void onClick(View v) {
		productView.selectorList.setVisibility(productView.selectorList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
		// Runs after the flip, so the button is enabled exactly while the list is collapsed.
		productView.selectorButton.setEnabled(productView.selectorList.getVisibility() == View.GONE);
	}
}
