/*
 * Reacts to a new entry type being picked in the radio filter. It clears the current section and
 * rebuilds it for the chosen value. It then refreshes the hints and shows the ok button only while
 * at least one product entry exists.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.view.View;

import com.prirator.abizbest.app.element.ListViewItem;
import com.prirator.abizbest.app.element.RadioFilterItem;

class WarehouseEditResultListener implements RadioFilterItem.OnOptionSelectedListener {
    final WarehouseEnterEditFragment fragment;
    final ListViewItem adapter;
    WarehouseEditResultListener(WarehouseEnterEditFragment fragment, ListViewItem adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    @Override public void onSelected(final String value) {
        // The old section must be reset before buildElements, or the elements for the previous
        // type would stay next to the new ones.
        fragment.resetSection(adapter);
        fragment.buildElements(adapter, value);
        fragment.refreshHints(value);
        if (fragment.productEntries.size() == 0) {
            if (fragment.okButton != null) {
                fragment.okButton.setVisibility(View.GONE);
            }
        } else {
            if (fragment.okButton != null) {
                fragment.okButton.setVisibility(View.VISIBLE);
            }
        }

    }
}
