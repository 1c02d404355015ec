/*
 * Receives the notification counts fetched by the message page of MainFragment. On both paths it
 * first dismisses the progress dialog; success passes the fetched counts to
 * updateNotificationCounts, while failure passes the cached counts if there are any.
 */
package com.prirator.abizbest.app.logic.phone.settings.fragment;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.common.DialogHelper;

class NotificationSubscriber extends ApiObserver {

    final MainFragment fragment;

    NotificationSubscriber(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object object) {
        // ApiObserver is used as a raw type here, so the value arrives as Object and is cast; a
        // value of any other type would throw ClassCastException.
        showResult((NotificationCountResult) object);
    }

    @Override
    public void onError(Throwable ex) {
        DialogHelper.getInstance().dismissDialogs();
        // 获取出错，从缓存中显示上次的结果（如果有）
        NotificationCountResult result = SessionManager.INSTANCE.getSession().getCachedNotification();
        if (result != null)
            fragment.updateNotificationCounts(result);
    }

    public void showResult(NotificationCountResult result) {
        DialogHelper.getInstance().dismissDialogs();
        fragment.updateNotificationCounts(result);
    }
}
