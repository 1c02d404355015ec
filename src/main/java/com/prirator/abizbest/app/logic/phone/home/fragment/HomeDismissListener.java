/*
 * Dialog button handler that only dismisses its dialog; it also holds the HomeFragment it was
 * created for.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;

class HomeDismissListener implements DialogInterface.OnClickListener {
    final HomeFragment homeFragment;

    HomeDismissListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
