package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.widget.CompoundButton;

import com.prirator.abizbest.app.data.home.ProductWaringMinListItem;

/**
 * Keeps the Min adapter's selectedItems in step with each row's check box. The row's item comes
 * from the button's tag.
 */
class ProductWaringMinCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductWaringMinAdapter adapter;

    ProductWaringMinCheckListener(ProductWaringMinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The adapter must have set the row's ProductWaringMinListItem as the check box tag before
        // this fires.
        ProductWaringMinListItem item = (ProductWaringMinListItem) button.getTag();

        if (isChecked) {
            // The contains checks keep selectedItems free of duplicates. They also skip the
            // refresh when nothing changed, as happens when the box is set to its current state.
            if (!adapter.selectedItems.contains(item)) {
                adapter.selectedItems.add(item);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter.selectedItems.contains(item)) {
                adapter.selectedItems.remove(item);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
