/*
 * Click handler bound to one product row that opens the product detail screen for that product,
 * passing the product's check number and product number as intent extras. The fragment supplies
 * both the launching context and the startActivity call.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseTrackingProductActivity;

/**
 * The listener implementation of opening the product details.
 *
 */
class ProductOpenClickListener implements View.OnClickListener {

    final WarehouseTrackingBasicInfoFragment fragment;
    final WarehouseTrackingProductItem item;

    ProductOpenClickListener(WarehouseTrackingBasicInfoFragment fragment,
            WarehouseTrackingProductItem item

    ) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Uses the fragment's hosting activity as context, so this only works while the fragment
        // is attached.
        Intent intent = new Intent(fragment.getActivity(), WarehouseTrackingProductActivity.class);
        // The detail screen reads these lower-case keys to identify the product.
        intent.putExtra("checkNo", item.getCheckNo());
        intent.putExtra("prodNo", item.getProdNo());
        fragment.startActivity(intent);
    }
}
