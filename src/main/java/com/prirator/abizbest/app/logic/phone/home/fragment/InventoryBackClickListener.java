/*
 * Click handler for the inventory screen's action bar. For the back button id it asks the host
 * activity to prepare a share, and clicks from any other id are ignored.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.moblie.R;

class InventoryBackClickListener implements View.OnClickListener {
    final InventoryFragment inventoryFragment;

    InventoryBackClickListener(InventoryFragment inventoryFragment) {
        this.inventoryFragment = inventoryFragment;
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                // The host activity must implement ShareHost, or the cast on the next line throws
                // ClassCastException.
                case R.id.btn_actionbar_back:
                    ((ShareHost) inventoryFragment.getActivity()).prepareShare();
                    return;
                default:
                    break;
            }
    }
}
