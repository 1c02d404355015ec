/*
 * ApiCall that UserSession.fetchNotificationCount passes to Api.observeWithDefaults. When invoked,
 * it builds the sync NotificationApi proxy and requests the count for the session's user id.
 */
package com.prirator.abizbest.app;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NotificationCountResult;

class NotificationCountCall implements ApiCall<NotificationCountResult> {

    final UserSession session;

    NotificationCountCall(UserSession session) {
        this.session = session;
    }

    @Override
    public NotificationCountResult call(Api api) throws ApiException {
        return fetchNotificationCount(api);
    }

    public NotificationCountResult fetchNotificationCount(Api api) throws ApiException {
        // The user id comes from the session's profile at call time, not when this object is
        // constructed. The two trailing zeros are passed through as given.
        return api.createSyncApi(Api.NotificationApi.class)
                .getNotificationCount(session.getProfile().getUserId(), 0, 0);
    }
}
