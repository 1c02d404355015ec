/*
 * Runs after a normal login's session database has been prepared and decides whether the user can
 * go on. A session with dbVersion below 4 gets a progress dialog and a timed reset and
 * re-initialization through InitRetryFunc, whose result InitRetrySubscriber handles. Otherwise the
 * login flow finishes at once. If preparing the database fails, this class shows a toast,
 * re-enables the form and reports the error wrapped in ApiException.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.DialogHelper;
import com.prirator.support.v1.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import sunset.gitcore.android.observable.BaseSubscriber;
import sunset.gitcore.android.observable.Timeouts;

class UserInitSubscriber extends BaseSubscriber {
    final LoginResultCallback loginCallback;
    final UserSession session;
    
    UserInitSubscriber(LoginResultCallback loginCallback, UserSession session) {
        this.loginCallback = loginCallback;
        this.session = session;
    }

    @Override
    public void onNext(Object value) {
        this.handleInitResult((NullResult) value);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.createOnTop(loginCallback.fragment.getActivity(), loginCallback.fragment.getString(R.string.home_logon_user_init_failed));
        loginCallback.fragment.setFormEnabled(true);
        
        final ApiException error = new ApiException(e);
        MobclickAgent.reportError(loginCallback.fragment.getActivity(), error);
    }
    
    public void handleInitResult(NullResult result){
        // dbVersion小于4的用户，需要重新初始化数据库
        if (session.getDbVersion() < 4){
            // Example: dbVersion 3 reaches this branch, while 4 or more goes straight to
            // onFinished; LoginSyncSubscriber is the code here that sets the version to 4.
            DialogHelper.getInstance().showProgressDialogFromResOptions(loginCallback.fragment.getActivity(), R.string.empty, R.string.sync_alert_message_6, false, false, null);
            Timeouts.timeoutCallable(new InitRetryFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InitRetrySubscriber(this));
        } else {
            loginCallback.fragment.listener.onFinished();
        }
    }
}
