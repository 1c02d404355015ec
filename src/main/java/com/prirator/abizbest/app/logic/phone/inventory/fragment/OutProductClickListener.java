/*
 * Click handler for one product row of a warehouse-out bill, opening WarehouseOutProductActivity
 * with the bill number and the row's product code.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.data.inventory.WarehouseOutProductItem;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseOutProductActivity;

class OutProductClickListener implements View.OnClickListener {

    final WarehouseOutMainFragment fragment;
    final WarehouseOutProductItem item;

    OutProductClickListener(WarehouseOutMainFragment fragment, WarehouseOutProductItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WarehouseOutProductActivity.class);
        // Extras go under the keys outWarehouseCode and productCode; the bill number is taken from
        // fragment.details when clicked, so it reflects the details loaded by then.
        intent.putExtra("outWarehouseCode", fragment.details.getBillNo());
        intent.putExtra("productCode", item.getProdNo());
        fragment.startActivity(intent);
    }
}
