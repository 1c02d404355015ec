/*
 * Opens the product screen for a tapped product notification, taking the item from the fragment's
 * adapter.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.phone.product.activity.MainActivity;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    private final ProductInventoryNotificationFragment fragment;

    ProductItemClickListener(ProductInventoryNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NotificationResult.ProductMessageInfo productInfo;
        // Positions at or past the adapter's getCount() are ignored, so getDataItem is only called
        // for counted rows.
        if (position < fragment.adapter.getCount()) {
            productInfo = (NotificationResult.ProductMessageInfo) fragment.adapter.getDataItem(position);
            // Items the subscriber set to -1, because the product is missing from the local store,
            // are not opened.
            if(productInfo.getIsExist() == 1) {
                Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                intent.putExtra("product_id", productInfo.getProdNo());
                // Passes the product number and a fixed pager index of 1 to the product
                // MainActivity.
                intent.putExtra("pager_location_index", 1);
                fragment.getActivity().startActivity(intent);
            }
        }
    }
}
