/*
 * Click handler for one product row of a warehouse-enter bill that opens
 * WarehouseEnterProductActivity for that product, passing the bill number and product code as
 * intent extras.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.content.Intent;
import android.view.View;

import com.prirator.abizbest.app.data.inventory.WarehouseEnterProductItem;
import com.prirator.abizbest.app.logic.phone.inventory.activity.WarehouseEnterProductActivity;

class EnterProductClickListener implements View.OnClickListener {

    final WarehouseEnterMainFragment fragment;
    final WarehouseEnterProductItem item;

    EnterProductClickListener(WarehouseEnterMainFragment fragment, WarehouseEnterProductItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WarehouseEnterProductActivity.class);
        // The bill number is read from the fragment's enterItem at click time, not when the
        // listener was built.
        intent.putExtra("enterWarehouseCode", fragment.enterItem.getBillNo());
        intent.putExtra("productCode", item.getProdNo());
        fragment.startActivity(intent);
    }
}
