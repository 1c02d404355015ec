/*
 * RxJava error action that prepareDatabaseAsync attaches with doOnError. Because doOnError only
 * observes, the error still reaches subscribers.
 */
package com.prirator.abizbest.app;

import rx.functions.Action1;

class SyncErrorSink implements Action1<Throwable> {

    final UserSession session;

    SyncErrorSink(UserSession session) {
        this.session = session;
    }


    @Override
    public void call(Throwable throwable) {
        onSyncError(throwable);
    }

    public void onSyncError(Throwable throwable) {
        //errors are ignored here
    }
}
