/*
 * Makes supplier selection single-choice: when a supplier checkbox becomes checked, selectedItems
 * is cleared so it holds only the tagged SupplierListItem, and then the list refreshes.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.widget.CompoundButton;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;

class SupplierCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SupplierAdapter adapter;

    SupplierCheckListener(SupplierAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SupplierListItem item = (SupplierListItem) button.getTag();

        // Unchecking is ignored, so this listener never empties the selection.
        if (isChecked) {
            adapter.selectedItems.clear();
            adapter.selectedItems.add(item);
            adapter.notifyDataSetChanged();
        }
    }
}
