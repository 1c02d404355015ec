/*
 * Fetches from the server the product code suggested for one user, through the service API.
 */
package com.prirator.abizbest.app.logic.phone.baseinfomation.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.GetProductCodeResult;

/**
 * Asks the server for the code it suggests for the user's next product.
 */
class UserDataLoadTask implements ApiCall<GetProductCodeResult> {
    final ProductEditFragment fragment;
    /**
     * The id is fixed when the task is made, so the request uses that user even if the session
     * changes before call runs.
     */
    final long userId;

    UserDataLoadTask(ProductEditFragment fragment, long userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public GetProductCodeResult call(Api api) throws ApiException {
        // This is a blocking call that returns the reply or throws ApiException.
        return api.createSyncApi(Api.ServiceApi.class).getProductCode(userId);
    }
}
