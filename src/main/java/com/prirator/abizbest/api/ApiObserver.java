/*
 * Maps RxJava Observer events onto overridable hooks: items go to onData, completion to onFinish,
 * and errors to onTimeout when they are TimeoutExceptions, then always to handleError.
 */
package com.prirator.abizbest.api;

import java.util.concurrent.TimeoutException;

import rx.Observer;

public abstract class ApiObserver<T>
        implements Observer<T> {

    public boolean isTimeout(Throwable e) {
        return e instanceof TimeoutException;
    }

    public boolean isApiError(Throwable e) {
        return e instanceof ApiException;
    }

    public void onFinish() {
    }

    public void onTimeout() {
    }

    public void handleError(Throwable e) {
        // Tests the error's cause rather than the error itself, so an ApiException wrapped inside
        // e is what matches.
        if (isApiError(e.getCause())) {
            return;
        }
    }

    public void onProgress(int progress) {
    }

    public void onData(T data) {
    }

    @Override
    public final void onCompleted() {
        onFinish();
    }

    @Override
    public void onNext(T data) {
        onData(data);
    }

    @Override
    public void onError(Throwable e) {
        if (isTimeout(e)) {
            onTimeout();
        }
        handleError(e);
    }
}
