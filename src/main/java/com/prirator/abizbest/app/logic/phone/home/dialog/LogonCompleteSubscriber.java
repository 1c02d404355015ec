/*
 * Receives the outcome of the database rebuild started after login. On success it dismisses open
 * dialogs and tells the login fragment's listener that login finished, reaching that listener
 * through the parent subscriber. On error it only dismisses the dialogs, so the listener is never
 * notified.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.common.DialogHelper;

import sunset.gitcore.android.observable.BaseSubscriber;

/** 
 * 设置dialog结果
 * 
 * @see LogonRetryAction
 */
class LogonCompleteSubscriber extends BaseSubscriber<NullResult> {

    final LogonResultSubscriber parent;

    LogonCompleteSubscriber(final LogonResultSubscriber parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onNext(NullResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
    }

    public void handleResult(final NullResult result) {
        DialogHelper.getInstance().dismissDialogs();
        parent.dialog.fragment.listener.onFinished();
    }
}
