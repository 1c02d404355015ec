/*
 * Builds the system notification call that loadData hands to Api, reading the user id and paging
 * values from the fragment each time call runs.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NotificationResult;

class SystemNotificationRequest implements ApiCall {

    private final SystemNotificationFragment fragment;

    SystemNotificationRequest(SystemNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return fetchSystem(api);
    }

    public NotificationResult<NotificationResult.SystemMessageInfo> fetchSystem(Api api) throws ApiException {
        Api.NotificationApi notification = api.createSyncApi(Api.NotificationApi.class);
        // Asks for page pageIndex() + 1, so page 1 before any page has loaded. It passes one fixed
        // trailing argument where the order and product calls pass two.
        return notification.getSystemNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                0);
    }
}
