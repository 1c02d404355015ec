/*
 * Lets a tap on a supplier's call control place a phone call. It reads the SupplierListItem stored
 * in the view's tag and calls App.makeCall with the adapter's context only when getMobie returns a
 * non-null number.
 */
package com.prirator.abizbest.app.logic.phone.home.adapter;

import android.view.View;

import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.support.v1.app.App;

class CallClickListener implements View.OnClickListener {
    final SupplierAdapter adapter;

    CallClickListener(SupplierAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold a SupplierListItem, or this cast throws.
        SupplierListItem item = (SupplierListItem) view.getTag();
        String mobile = item.getMobie();

        if (null != mobile) {
            App.makeCall(adapter.context, mobile);
        }
    }
}
