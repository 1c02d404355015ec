package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;

class TrackingRequest implements ApiCall {

    private final InventoryTrackingNotificationFragment fragment;

    TrackingRequest(InventoryTrackingNotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Type 6, the one left between the push types (1 to 5) and the limit types (7, 8); pages are 1-based.
     */
    @Override
    public Object call(Api api) throws ApiException {
        // The adapter's page index counts from 0, so index 0 asks for server page 1. The result
        // must be a NotificationResult of ProductMessageInfo for the subscriber's cast to hold.
        return api.createSyncApi(Api.NotificationApi.class).getProductNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                1,
                6);
    }
}
