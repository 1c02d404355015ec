/*
 * Callback handed to the update dialog that calls LogicActivity.startStopApp on the activity of
 * the fragment reached through its UpdateSubscriber.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import com.prirator.abizbest.app.logic.LogicActivity;

import rx.functions.Action0;

class ActivityRestartAction implements Action0 {

    final UpdateSubscriber updateSubscriber;

    ActivityRestartAction(UpdateSubscriber updateSubscriber) {
        this.updateSubscriber = updateSubscriber;
    }

    @Override
    public void call() {
        LogicActivity.startStopApp(updateSubscriber.fragment.getActivity());
    }
}
