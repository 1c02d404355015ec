/*
 * Sets the given supplier CheckBox to checked on a click and never unchecks it, so a tap on the
 * row can only select, never deselect.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.view.View;
import android.widget.CheckBox;

class SupplierCheckToggleListener implements View.OnClickListener {
    final SupplierAdapter adapter;
    final CheckBox checkBox;

    SupplierCheckToggleListener(SupplierAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        this.checkBox.setChecked(true);
    }
}
