/*
 * ApiCall that fetches the recommended news from the service through the Api it is given, and does
 * not read the HomeFragment it keeps. Failures reach the caller as ApiException.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.NewsResult;

class NewsRecommendApiCall implements ApiCall {
    final HomeFragment homeFragment;

    NewsRecommendApiCall(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public Object call(Api api) throws ApiException {
        NewsResult result = fetchNewsRecommend(api);
        return result;
    }

    public NewsResult fetchNewsRecommend(Api api) throws ApiException {
        return api.createSyncApi(Api.ServiceApi.class).newsRecommend();
    }
}
