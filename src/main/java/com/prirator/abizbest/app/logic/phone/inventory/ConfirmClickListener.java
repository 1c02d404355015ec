/*
 * Dialog button handler that dismisses the dialog and then, only if the product item element has a
 * remove listener, calls its onRemoved.
 */
package com.prirator.abizbest.app.logic.phone.inventory;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ProductItemElement element;

    ConfirmClickListener(ProductItemElement element) {
        this.element = element;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (null != element.removeListener) {
            element.removeListener.onRemoved();
        }
    }
}
