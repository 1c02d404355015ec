/*
 * Typed ApiObserver that passes each notification count result to
 * MainFragment.onNotificationCount. Unlike NotificationCountObserver, it receives the value
 * through onData and needs no cast.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationCountResult;

class NotificationCountSubscriber extends ApiObserver<NotificationCountResult> {
    final MainFragment mainFragment;

    NotificationCountSubscriber(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onData(NotificationCountResult notificationCountResult) {
        mainFragment.onNotificationCount(notificationCountResult);
    }
}
