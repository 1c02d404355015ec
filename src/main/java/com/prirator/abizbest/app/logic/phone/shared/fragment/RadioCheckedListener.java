/*
 * Keeps each radio button's FilterOption in step with its checked state, and records the newly
 * checked option as the row's selection.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.widget.CompoundButton;

import com.prirator.abizbest.app.logic.phone.shared.FilterOption;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final DataFilterFragment.RadioGroupItem item;

	RadioCheckedListener(DataFilterFragment.RadioGroupItem item) {
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		FilterOption option = (FilterOption) buttonView.getTag();
		option.setChecked(isChecked);

		// A button being unchecked does not clear selected, so it keeps the last checked option.
		if (isChecked) {
			item.selected = option;
		}
	}
}
