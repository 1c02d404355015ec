/*
 * Click handler that toggles the picker's list between visible and gone.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {
    final ListItemPickerViewElement.ListItemPicker picker;

    ExpandToggleListener(ListItemPickerViewElement.ListItemPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.listLayout.setVisibility(picker.listLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Visibility is read after the toggle, so the arrow is enabled exactly while the list is
        // hidden.
        picker.arrowView.setEnabled(picker.listLayout.getVisibility() == View.GONE);
    }
}
