/*
 * Fetches one page of over-limit product notifications for the fragment's user. It uses the
 * adapter's paging state at the moment call runs.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;

class OverstepRequest implements ApiCall {

    private final InventoryOverstepNotificationFragment fragment;

    OverstepRequest(InventoryOverstepNotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Type 8: products above their upper limit; pages are 1-based.
     */
    @Override
    public Object call(Api api) throws ApiException {
        // The adapter counts pages from 0 and the server from 1. For example, adapter page 0 is
        // requested as page 1.
        return api.createSyncApi(Api.NotificationApi.class).getProductNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                1,
                8);
    }
}
