/*
 * Records the option tagged on a radio button as its row's selection when the button becomes
 * checked. A button becoming unchecked changes nothing, because the newly checked button
 * overwrites the selection.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.widget.CompoundButton;

class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FilterFragment.RadioGroupItem radioGroupItem;

    RadioCheckedListener(FilterFragment.RadioGroupItem radioGroupItem) {
        this.radioGroupItem = radioGroupItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            radioGroupItem.selected = (FilterOption) buttonView.getTag();
        }
    }
}
