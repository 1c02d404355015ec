/*
 * Dialog click handler that starts an activity from a stored Intent or, if the Intent is null,
 * starts ActionService with an action and data string, then runs an optional onConfirm callback
 * and dismisses the dialog.
 */
package com.prirator.abizbest.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.prirator.abizbest.app.background.ActionService;

import rx.functions.Action0;

class IntentDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper host;
    final Intent intent;
    final Context context;
    final String serviceAction;
    final String serviceData;
    final Action0 onConfirm;

    IntentDialogListener(DialogHelper host, Intent intent, Context context, String serviceAction,
                         String serviceData, Action0 onConfirm) {
        this.host = host;
        this.intent = intent;
        this.context = context;
        this.serviceAction = serviceAction;
        this.serviceData = serviceData;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A non-null intent takes precedence, and serviceAction and serviceData are then ignored.
        if(intent != null)
        context.startActivity(intent);
        else ActionService.start(context, serviceAction, serviceData);

        if (onConfirm != null){
            onConfirm.call();
        }

        // Dismissed last, after the launch and the callback.
        dialog.dismiss();
    }
}
