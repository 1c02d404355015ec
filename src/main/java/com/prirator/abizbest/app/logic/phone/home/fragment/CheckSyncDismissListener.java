/*
 * Dialog button handler used as the Cancel button of CheckSyncSubscriber's never-synced prompt;
 * clicking it only dismisses that dialog.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class CheckSyncDismissListener implements DialogInterface.OnClickListener {
    final CheckSyncSubscriber checkSyncSubscriber;

    CheckSyncDismissListener(CheckSyncSubscriber subscriber) {
        this.checkSyncSubscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
