/*
 * Dismisses the dialog on a button press and does nothing else, leaving the fragment and its
 * filterArgs as they were.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class OrderFilterCloseListener implements DialogInterface.OnClickListener {

    final OrderFilterFragment fragment;

    OrderFilterCloseListener(OrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
