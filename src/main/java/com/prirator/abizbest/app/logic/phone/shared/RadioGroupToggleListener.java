/*
 * Toggles a radio row's option group between shown and hidden on each header click. It then
 * enables the arrow image only when the group has just been hidden.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.View;

class RadioGroupToggleListener implements View.OnClickListener {
    final FilterFragment.RadioGroupItem radioGroupItem;

    RadioGroupToggleListener(FilterFragment.RadioGroupItem radioGroupItem) {
        this.radioGroupItem = radioGroupItem;
    }

    @Override
    public void onClick(View v) {
        radioGroupItem.radioGroup.setVisibility(radioGroupItem.radioGroup.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        radioGroupItem.toggleButton.setEnabled(radioGroupItem.radioGroup.getVisibility() == View.GONE);
    }
}
