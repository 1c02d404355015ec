/*
 * Listener for the negative button of showTwoButtonDialog: it runs the callback when one is set,
 * then always dismisses the dialog.
 */
package com.prirator.abizbest.common;

import android.content.DialogInterface;

import rx.functions.Action0;

final class FirstActionClickListener implements DialogInterface.OnClickListener {
    final Action0 callback;

    FirstActionClickListener(Action0 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }
}
