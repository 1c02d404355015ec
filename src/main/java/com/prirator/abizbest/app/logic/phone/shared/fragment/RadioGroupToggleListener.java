/*
 * Expands or collapses a radio row's option group. The arrow is enabled exactly when the group is
 * hidden.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;

class RadioGroupToggleListener implements View.OnClickListener {
	final DataFilterFragment.RadioGroupItem item;

	RadioGroupToggleListener(DataFilterFragment.RadioGroupItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.radioGroup.setVisibility(item.radioGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
		item.arrowView.setEnabled(item.radioGroup.getVisibility() == View.GONE);
	}
}
