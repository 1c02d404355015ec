/*
 * Watches the progress of a running DatabaseSyncTask while the login form is shown. An enabled
 * status dismisses the dialogs, sets the session's database version to 4 and ends the login flow.
 * An active status shows a sync notice. An error shows the same notice and re-enables the form.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.background.SyncStatus;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;

import sunset.gitcore.android.observable.BaseSubscriber;

class LoginSyncSubscriber extends BaseSubscriber {
    final LogonDialog.LoginFragment fragment;
    final UserSession session;
    
    LoginSyncSubscriber(LogonDialog.LoginFragment fragment, UserSession session) {
        this.fragment = fragment;
        this.session = session;
    }

    @Override
    public void onNext(Object value) {
        this.handleSyncResult((SyncStatus) value);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
        ToastUtils.createOnTop(fragment.getActivity(), R.string.sync_alert_message_4);
        fragment.setFormEnabled(true);
    }
    
    
    public void handleSyncResult(SyncStatus status){
        if (status.isEnabled()){
            DialogHelper.getInstance().dismissDialogs();
            // 4 is the threshold UserInitSubscriber checks, so a user whose sync completed skips
            // the database re-initialization after a later login.
            session.setDbVersion(4);
            fragment.listener.onFinished();
        } else if (status.isActive()){
            ToastUtils.createOnTop(fragment.getActivity(), R.string.sync_alert_message_4);
        }
    }
}
