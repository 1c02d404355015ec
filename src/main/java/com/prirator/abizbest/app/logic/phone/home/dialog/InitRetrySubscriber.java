/*
 * Receives the outcome of the database re-initialization that UserInitSubscriber starts. On
 * success it dismisses the progress dialogs and ends the login flow through the login fragment's
 * listener. On an error it only dismisses the dialogs.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.common.DialogHelper;

import sunset.gitcore.android.observable.BaseSubscriber;

class InitRetrySubscriber extends BaseSubscriber {
    final UserInitSubscriber initSubscriber;

    InitRetrySubscriber(UserInitSubscriber initSubscriber) {
        this.initSubscriber = initSubscriber;
    }

    @Override
    public void onNext(Object value) {
        this.handleRetryResult((NullResult) value);
    }

    @Override
    public void onError(Throwable e) {
        DialogHelper.getInstance().dismissDialogs();
    }
    
    public void handleRetryResult(NullResult result){
        DialogHelper.getInstance().dismissDialogs();
        initSubscriber.loginCallback.fragment.listener.onFinished();
    }
}
