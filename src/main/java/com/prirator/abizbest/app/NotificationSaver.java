/*
 * RxJava action used in doOnNext by UserSession.fetchNotificationCount. It writes each emitted
 * notification count into the session's preferences before subscribers receive it.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.json.NotificationCountResult;

import rx.functions.Action1;

class NotificationSaver implements Action1<NotificationCountResult> {

    final UserSession session;

    NotificationSaver(UserSession session) {
        this.session = session;
    }


    @Override
    public void call(NotificationCountResult result) {
        saveNotification(result);
    }

    /**
     * Needs the session's prefs to be loaded, because saveNotification writes without a null
     * check.
     */
    public void saveNotification(NotificationCountResult result) {
        session.saveNotification(result);
    }
}
