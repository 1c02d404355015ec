/*
 * Handles the server's reply to a login with username and password from LoginFragment.doLogin.
 * Return code "0" saves the user id, name and sent password in session preferences, prepares the
 * session database and passes control to UserInitSubscriber on the main thread. Any other code
 * shows a message chosen by the code, removes the saved password, re-enables the form and clears
 * the password field.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.StringUtils;
import com.prirator.support.v1.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;

class LoginResultCallback extends ApiObserver<LoginResult.ResultData> {
    final LogonDialog.LoginFragment fragment;
    final String username;
    final String password;

    LoginResultCallback(LogonDialog.LoginFragment fragment, String username, String password) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
    }

    @Override
    public void handleError(Throwable e) {
        // doLogin disabled the form, so it must be re-enabled here or the user cannot retry.
        ToastUtils.createByDefault(fragment.getActivity(), R.string.error_login_error_unknow);
        fragment.setFormEnabled(true);
        MobclickAgent.reportError(fragment.getActivity(), e);
    }

    @Override
    public void onData(LoginResult.ResultData result) {
        if (!StringUtils.isNullOrEmpty(result.getRetCode()) && result.getRetCode().equals("0")) {
            // login_key is the id that LoginFragment reads when it is next created, to reopen this
            // user's session and refill the fields.
            SessionManager.INSTANCE.getSessionPreferences().edit().putLong("login_key", result.getUserId()).commit();
            SessionManager.INSTANCE.getSessionPreferences().edit().putString("KEY_LOGIN_NAME", username).commit();
            // The stored value is what was actually sent: either the MD5 hex string doLogin
            // computed, or the value that was itself read back from this key.
            SessionManager.INSTANCE.getSessionPreferences().edit().putString("KEY_LOGIN_PASSWORD", password).commit();

            UserSession session = SessionManager.INSTANCE.getSession();
            session.prepareDatabaseAsync()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new UserInitSubscriber(this, session));
        } else {
            // "5" and "1" or "4" show confirm dialogs and clear the username; "3" shows a toast on
            // top; "6" shows the locked-account dialog and clears the username; any other code
            // shows the server's business error as a toast.
            if (result.getRetCode().equals("5")) {
                DialogHelper.showConfirmDialog(fragment.getActivity(), R.string.error_dialog_login_result_error2, R.string.btn_ok, null);
                fragment.usernameField.setText("");
            } else if (result.getRetCode().equals("1") || result.getRetCode().equals("4")) {
                DialogHelper.showConfirmDialog(fragment.getActivity(), R.string.error_dialog_login_result_error1, R.string.btn_ok, null);
                fragment.usernameField.setText("");
            } else {
                if (result.getRetCode().equals("3")) {
                    ToastUtils.createOnTop(fragment.getActivity(), fragment.getString(R.string.error_login_error_usernameorpassword_failed));
                } else if (result.getRetCode().equals("6")) {
                    DialogHelper.showConfirmDialog(fragment.getActivity(), R.string.error_login_error_account_locked, R.string.btn_ok, null);
                    fragment.usernameField.setText("");
                } else {
                    ToastUtils.createByDefault(fragment.getActivity(), result.getBusinessError());
                }
            }

            // With the saved password removed, LoginFragment's auto-login check fails on its next
            // creation, so a rejected password is not sent again by itself.
            SessionManager.INSTANCE.getSessionPreferences().edit().remove("KEY_LOGIN_PASSWORD").commit();
            fragment.setFormEnabled(true);
            fragment.passwordField.setText("");
        }
    }
}
