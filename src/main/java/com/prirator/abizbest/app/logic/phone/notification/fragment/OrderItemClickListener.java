/*
 * Opens the order screen for a tapped order notification, taking the item from the fragment's
 * shared adapter.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.logic.phone.order.activity.MainActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    private final OrderNotificationFragment fragment;

    OrderItemClickListener(OrderNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    NotificationResult.OrderMessageInfo productInfo;
                    // Positions at or past the adapter's getCount() are ignored, so getDataItem is
                    // only called for counted rows.
                    if (position < fragment.adapter.getCount()) {
                        productInfo = (NotificationResult.OrderMessageInfo) fragment.adapter.getDataItem(position);
                        // Only items still marked 1 open. The subscriber sets this flag to -1 when
                        // the bill is missing from the local store, so those taps do nothing.
                        if(productInfo.getIsExist() == 1){
                            Intent intent = new Intent(fragment.getActivity(),MainActivity.class);
                            // The bill number is passed under the "id" extra.
                            intent.putExtra("id", productInfo.getBillNo());
                            fragment.startActivity(intent);
                        }
                    }
    }
}
