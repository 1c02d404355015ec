/*
 * Observer for the push-token registration that registerPushToken starts. Each item is cast to
 * NullResult and passed to handleResult, and no callback does anything more, so a failure ends in
 * onError without reaching the caller.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.NullResult;

import rx.Observer;

class RegisterObserver implements Observer {
    final SessionManager sessionManager;

    RegisterObserver(SessionManager sessionManager) {

        this.sessionManager = sessionManager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object registerResult) {
        handleResult((NullResult) registerResult);
    }

    public void handleResult(NullResult r) {

    }
}
