/*
 * Closes the start-date error alert when its button is pressed, leaving the stored start date and
 * the start field unchanged.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.content.DialogInterface;

/* package */ class StartDialogDismissListener implements DialogInterface.OnClickListener {
    final StartDateSetListener setListener;

    StartDialogDismissListener(StartDateSetListener setListener) {
        this.setListener = setListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
