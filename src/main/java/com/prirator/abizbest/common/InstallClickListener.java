/*
 * Handles the OK button of a forced update. It starts the stored intent when there is one, and
 * otherwise starts ActionService with the two stored strings. It then runs the optional callback
 * and dismisses the dialog.
 */
package com.prirator.abizbest.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.prirator.abizbest.app.background.ActionService;

import rx.functions.Action0;

class InstallClickListener implements DialogInterface.OnClickListener {
    final DialogHelper helper;
    final Intent intent;
    final Context context;
    /**
     * showUpdateDialog passes the service name here and the download URL in serviceArg2.
     */
    final String serviceArg1;
    final String serviceArg2;
    final Action0 callback;

    InstallClickListener(DialogHelper helper, Intent intent, Context context, String serviceArg1, String serviceArg2,
            Action0 callback) {
        this.helper = helper;
        this.intent = intent;
        this.context = context;
        this.serviceArg1 = serviceArg1;
        this.serviceArg2 = serviceArg2;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (intent != null) {
            context.startActivity(intent);
        } else {
            ActionService.start(context, serviceArg1, serviceArg2);
        }
        if (callback != null) {
            callback.call();
        }
        dialog.dismiss();
    }
}
