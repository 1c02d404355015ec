/*
 * Builds the server call for one page of understep inventory notifications. It asks for the page
 * after the adapter's current index, using the adapter's page size and the fragment's user.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;

class UnderstepRequest implements ApiCall {

    private final InventoryUnderstepNotificationFragment fragment;

    UnderstepRequest(InventoryUnderstepNotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Type 7: products below their lower limit; pages are 1-based.
     */
    @Override
    public Object call(Api api) throws ApiException {
        // Uses the synchronous notification API, so the server's result is returned directly from
        // call.
        return api.createSyncApi(Api.NotificationApi.class).getProductNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                1,
                7);
    }
}
