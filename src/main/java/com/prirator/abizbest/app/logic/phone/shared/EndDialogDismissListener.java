/*
 * Closes the end-date error alert when its button is pressed, leaving the stored end date and the
 * end field as they were.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.content.DialogInterface;

/* package */ class EndDialogDismissListener implements DialogInterface.OnClickListener {
    final EndDateSetListener setListener;

    EndDialogDismissListener(EndDateSetListener setListener) {
        this.setListener = setListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
