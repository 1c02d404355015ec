/*
 * Handles the result of a guest login started by LoginFragment.loginAsGuest. For return code "0"
 * it prepares the current session's database and hands the outcome, on the main thread, to a
 * LogonResultSubscriber built from this subscriber and the session.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;

import rx.android.schedulers.AndroidSchedulers;
import sunset.gitcore.android.observable.BaseSubscriber;

class LoginCompleteSubscriber extends BaseSubscriber {
    final LogonDialog.LoginFragment fragment;

    LoginCompleteSubscriber(LogonDialog.LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        this.handleLoginSuccess((LoginResult.ResultData) value);
    }
    
    public void handleLoginSuccess(LoginResult.ResultData result){
        // This method does nothing for any other return code.
        if (result.getRetCode().equals("0")){
            UserSession session = SessionManager.INSTANCE.getSession();
            session.prepareDatabaseAsync()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogonResultSubscriber(this, session));
        }
    }
}
