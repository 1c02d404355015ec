/*
 * Builds the order notification call that loadData hands to Api, reading the user, paging and
 * filter values from the fragment when call runs.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.app.moblie.R;

class OrderNotificationRequest implements ApiCall {

    private final OrderNotificationFragment fragment;

    OrderNotificationRequest(OrderNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return fetchOrders(api);
    }

    public NotificationResult<NotificationResult.OrderMessageInfo> fetchOrders(Api api) throws ApiException {
        Api.NotificationApi notification = api.createSyncApi(Api.NotificationApi.class);
        // With pageIndex() at 0 this asks for page 1. The last argument is 1 when the fragment was
        // opened with btn_notification_2 and 2 for any other type, including 0.
        return notification.getOrderNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                1,
                fragment.notificationType == R.id.btn_notification_2 ? 1 : 2);
    }

}
