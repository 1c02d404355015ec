/*
 * Dialog button handler that only dismisses the dialog it is attached to; the fragment it holds is
 * not touched here.
 */
package com.prirator.abizbest.app.logic.phone.inventory.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final WarehouseOutEditFragment fragment;

    DialogDismissListener(WarehouseOutEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
