/*
 * Action that does nothing when called; UpdateCheckSubscriber passes it as one of the update
 * dialog's two callbacks.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import rx.functions.Action0;

class NoOpAction implements Action0 {
    final UpdateCheckSubscriber updateSubscriber;

    NoOpAction(UpdateCheckSubscriber updateSubscriber) {
        this.updateSubscriber = updateSubscriber;
    }

    @Override
    public void call() {

    }
}
