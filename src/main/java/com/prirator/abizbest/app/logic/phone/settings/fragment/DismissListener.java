/*
 * Dialog button handler that only dismisses the dialog; MainFragment uses it for the cancel button
 * of the logout prompt.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;

    DismissListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
