/*
 * Dialog button handler for the product filter that only dismisses the dialog it was pressed on,
 * whatever button index is passed in.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class ProductFilterCancelListener implements DialogInterface.OnClickListener {

    final ProductFilterFragment fragment;

    ProductFilterCancelListener(ProductFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
