/*
 * Reacts to a tap in the understep fragment's list by reading that row's product from the adapter.
 * When the product's exist flag is 1, it starts the product activity with the product number and
 * pager index 1.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.phone.product.activity.MainActivity;

/**
 * Opens the inventory tab of the product's details, for products still in the local database.
 */
class UnderstepItemClickListener implements AdapterView.OnItemClickListener {

    private final InventoryUnderstepNotificationFragment fragment;

    UnderstepItemClickListener(InventoryUnderstepNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions at or past the adapter's count, such as an extra footer row, are ignored.
        if (position < fragment.adapter.getCount()) {
            NotificationResult.ProductMessageInfo productInfo = fragment.adapter.getDataItem(position);
            // Any flag other than 1 leaves the tap without effect.
            if (productInfo.getIsExist() == 1) {
                Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                intent.putExtra("product_id", productInfo.getProdNo());
                intent.putExtra("pager_location_index", 1);
                fragment.getActivity().startActivity(intent);
            }
        }
    }
}
