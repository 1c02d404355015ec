/*
 * Confirm handler of the logout dialog. For a non-guest session it first removes the saved login
 * password from the session preferences. It then calls LogicActivity.startLoginApp, dismisses the
 * dialog and reports an event.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import android.content.DialogInterface;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.logic.LogicActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;
    final UserSession preferences;

    LogoutConfirmListener(MainFragment fragment, UserSession preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the password is already gone from storage when the login
        // screen starts.
        if (!preferences.isGuest())
            SessionManager.INSTANCE.getSessionPreferences().edit().remove("KEY_LOGIN_PASSWORD").commit();
        LogicActivity.startLoginApp(fragment.getActivity());
        dialog.dismiss();
        SessionManager.INSTANCE.reportEvent("41003");
    }
}
