/*
 * Dialog button handler that only dismisses the dialog; the click does not read the product item
 * element it holds.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ProductItemElement element;

    DismissClickListener(ProductItemElement element) {
        this.element = element;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
