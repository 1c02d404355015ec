/*
 * Dialog button handler for the product filter that dismisses the dialog, with the same behavior
 * for any button index passed in.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class ProductFilterDismissListener implements DialogInterface.OnClickListener {

    final ProductFilterFragment fragment;

    ProductFilterDismissListener(ProductFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
