/*
 * OK-button handler for HomeSyncObserver's sync-error alert; clicking it only dismisses the alert.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class SyncErrorDismissListener implements DialogInterface.OnClickListener {
    final HomeSyncObserver syncObserver;

    SyncErrorDismissListener(HomeSyncObserver syncObserver) {
        this.syncObserver = syncObserver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
