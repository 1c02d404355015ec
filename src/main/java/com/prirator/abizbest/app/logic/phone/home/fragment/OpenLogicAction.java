/*
 * Action that UpdateCheckSubscriber gives to the update dialog; when called, it runs
 * LogicActivity.startStopApp with the activity of the subscriber's main fragment.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.app.logic.LogicActivity;

import rx.functions.Action0;

class OpenLogicAction implements Action0 {
    final UpdateCheckSubscriber updateSubscriber;

    OpenLogicAction(UpdateCheckSubscriber updateSubscriber) {
        this.updateSubscriber = updateSubscriber;
    }

    @Override
    public void call() {
        LogicActivity.startStopApp(updateSubscriber.mainFragment.getActivity());
    }
}
