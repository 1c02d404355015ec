/*
 * Builds the product notification call that loadData hands to Api, reading the user id and paging
 * values from the fragment each time call runs.
 */
package com.prirator.abizbest.app.logic.phone.notification.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NotificationResult;

class ProductNotificationRequest implements ApiCall {

    private final ProductInventoryNotificationFragment fragment;

    ProductNotificationRequest(ProductInventoryNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Api api) throws ApiException {
        return fetchProducts(api);
    }

    public NotificationResult<NotificationResult.ProductMessageInfo> fetchProducts(Api api) throws ApiException {
        Api.NotificationApi notification = api.createSyncApi(Api.NotificationApi.class);
        // Asks for page pageIndex() + 1, so page 1 while the adapter is at 0. The last two
        // arguments are fixed, unlike the order request's type-dependent value.
        return notification.getProductNotification(
                fragment.userId,
                fragment.adapter.pageIndex() + 1,
                fragment.adapter.pageSize(),
                1,
                3);
    }
}
