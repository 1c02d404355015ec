/*
 * Keeps the ProductAdapter's selectedItems in step with the product checkboxes. Checking a box
 * adds the ProductListItem stored in its tag, unchecking removes it, and each real change
 * refreshes the list.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.widget.CompoundButton;

import com.prirator.abizbest.app.data.product.ProductListItem;

class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ProductAdapter adapter;

    ProductCheckListener(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ProductListItem item = (ProductListItem) button.getTag();

        if (isChecked) {
            // The contains check stops duplicate entries, and it skips a redundant refresh when
            // the box is set to a state the list already has.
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
