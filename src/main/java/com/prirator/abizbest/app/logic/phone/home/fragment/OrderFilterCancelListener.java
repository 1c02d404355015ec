/*
 * Dialog button handler that only dismisses the dialog it belongs to; the which argument and the
 * fragment's filter state are left untouched.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class OrderFilterCancelListener implements DialogInterface.OnClickListener {

    final OrderFilterFragment fragment;

    OrderFilterCancelListener(OrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
