/*
 * Observer that casts each item to NotificationCountResult and hands it to
 * MainFragment.showWarningIfNeeded. Any other item type throws ClassCastException.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationCountResult;

class NotificationCountObserver extends ApiObserver {
    final MainFragment mainFragment;

    NotificationCountObserver(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onNext(Object object) {
        NotificationCountResult result = (NotificationCountResult) object;
        showNotificationCount(result);
    }

    public void showNotificationCount(NotificationCountResult notify) {
        mainFragment.showWarningIfNeeded(notify);
    }
}
