/*
 * Click handler that runs an optional Action0 and then dismisses the dialog; the host field is
 * stored but not read here.
 */
package com.prirator.abizbest.common;

import android.content.DialogInterface;

import rx.functions.Action0;

class CallbackDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper host;
    final Action0 callback;

    CallbackDialogListener(DialogHelper host, Action0 callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(callback != null) {
            callback.call();
        }
        // Dismissal follows the callback, so a callback that throws leaves the dialog open.
        dialog.dismiss();
    }
}
