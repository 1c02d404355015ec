package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles a row's check box when the row is clicked. The check listener then updates the
 * selection.
 */
class ProductWaringMaxClickListener implements View.OnClickListener {
    final ProductWaringMaxAdapter adapter;
    final CheckBox checkBox;

    ProductWaringMaxClickListener(ProductWaringMaxAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Flipping the box fires its OnCheckedChangeListener, which does the selection work.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
