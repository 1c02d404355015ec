/*
 * Expands or collapses a selector row's option list. The arrow is enabled exactly when the list is
 * hidden.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;

class SelectorToggleListener implements View.OnClickListener {
	final DataFilterFragment.SelectorItem item;

	SelectorToggleListener(DataFilterFragment.SelectorItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.listLayout.setVisibility(item.listLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
		item.arrowView.setEnabled(item.listLayout.getVisibility() == View.GONE);
	}
}
