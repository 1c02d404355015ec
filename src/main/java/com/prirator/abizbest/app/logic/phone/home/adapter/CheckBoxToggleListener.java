/*
 * Flips a given CheckBox each time the clicked view is tapped, so a larger row area can toggle the
 * box; the adapter reference is stored but not read here.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final CheckBox checkBox;

    CheckBoxToggleListener(ProductAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
