/*
 * Handles a successful login result. When the session's database version is below 4, it runs
 * LogonRetryAction through a timeout-wrapped callable, observes the result on the main thread and
 * hands it to LogonCompleteSubscriber. Otherwise it dismisses dialogs and calls the listener's
 * onFinished at once. On error it only dismisses the dialogs.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.common.DialogHelper;

import rx.android.schedulers.AndroidSchedulers;
import sunset.gitcore.android.observable.BaseSubscriber;
import sunset.gitcore.android.observable.Timeouts;

/**
 * 处理登录结果, 如果当前数据库版本低于4，则尝试重置数据库
 * 
 * @see LoginCompleteSubscriber
 */
class LogonResultSubscriber extends BaseSubscriber<NullResult> {

    final LoginCompleteSubscriber dialog;

    final UserSession presenter;

    LogonResultSubscriber(final LoginCompleteSubscriber dialog, final UserSession presenter) {
        super();
        this.dialog = dialog;
        this.presenter = presenter;
    }

    @Override
    public void onNext(NullResult result) {
        handleResult(result);
    }

    @Override
    public void onError(final Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
    }

    public void handleResult(final NullResult result) {
        if (presenter.getDbVersion() < 4) {
            // The result is observed on the main thread because the completion subscriber
            // dismisses dialogs and calls the listener from there.
            Timeouts.timeoutCallable(new LogonRetryAction(LogonResultSubscriber.this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogonCompleteSubscriber(LogonResultSubscriber.this));
        } else {
            DialogHelper.getInstance().dismissDialogs();
            dialog.fragment.listener.onFinished();
        }
    }
}// class
