/*
 * Opens the actual-quantity entry screen for one product row of the tracking list, passing that
 * row's check number and product number as intent extras.
 */
package com.prirator.abizbest.app.logic.phone.inventory.adapter;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.logic.phone.inventory.ProductTextView;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingEnterInputActivity;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingMainActivity;

class EnterInputClickListener implements View.OnClickListener {
    WarehouseTrackingProductAdapter adapter;
    ProductTextView builder;

    EnterInputClickListener (WarehouseTrackingProductAdapter adapter, ProductTextView builder) {
        this.adapter = adapter;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // The cast only works when the adapter was built with a WarehouseTrackingMainActivity
        // context; any other context throws ClassCastException on click.
        WarehouseTrackingMainActivity activity = (WarehouseTrackingMainActivity) adapter.context;
        Intent intent = new Intent(activity, WarehouseTrackingEnterInputActivity.class);
        intent.putExtra("checkNo", builder.getProduct().getCheckNo());
        intent.putExtra("prodNo", builder.getProduct().getProdNo());
        // The outcome comes back to that activity's onActivityResult under request code 321.
        activity.startActivityForResult(intent, 321);
    }
}
