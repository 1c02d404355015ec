/*
 * When invoked, resets and then reinitializes the database of the session held by the parent
 * subscriber. It returns null, which the completion subscriber then receives as its result.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import com.prirator.abizbest.api.json.NullResult;

import rx.functions.Func0;

/**
 * 数据库版本低于4时，重置数据库
 * 
 * @see LogonCompleteSubscriber
 */
class LogonRetryAction implements Func0<NullResult> {

    final LogonResultSubscriber parent;

    LogonRetryAction(final LogonResultSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public NullResult call() {
// try to reset database
        return resetLogon();
    }

    public NullResult resetLogon() {
        parent.presenter.resetDatabase(false);

        parent.presenter.initDatabase();
        return null;
    }
}
