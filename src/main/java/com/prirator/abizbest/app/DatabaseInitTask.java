/*
 * Adapts UserSession.initDatabase to RxJava's Func0 so that prepareDatabaseAsync can hand it to
 * Timeouts.timeoutCallable. The returned value is always null.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.NullResult;

import rx.functions.Func0;

class DatabaseInitTask implements Func0<NullResult> {

    final UserSession session;

    DatabaseInitTask(UserSession session) {
        this.session = session;
    }

    @Override
    public NullResult call() {
        return initDatabase();
    }

    public NullResult initDatabase() {
        session.initDatabase();
        return null;
    }
}
