/*
 * ApiCall that asks the sync service whether new data exists. It sends the user id, a literal
 * version string, the stored client guid and the last sync time. The CheckSyncResult it returns is
 * what CheckSyncSubscriber branches on.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.ApiCall;
import com.prirator.abizbest.api.ApiException;
import com.prirator.abizbest.api.json.CheckSyncResult;
import com.prirator.support.v1.util.DateUtils;

class SyncCheckApiCall implements ApiCall {
    final HomeFragment homeFragment;

    SyncCheckApiCall(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public Object call(Api api) throws ApiException {
        CheckSyncResult result = fetchSyncCheck(api);
        return result;
    }

    public CheckSyncResult fetchSyncCheck(Api api) throws ApiException {
        // A user who has never synced sends an empty string for the last sync time; otherwise the
        // date is formatted as yyyy-MM-dd HH:mm:ss.
        return api.createSyncApi(Api.ServiceApi.class).syncCheck(
                homeFragment.userInfo.getProfile().getUserId(),
                "3.8.1.16", homeFragment.userInfo.getClientGuid(),
                homeFragment.userInfo.getLastSyncDate() != null ? DateUtils.formatDate(homeFragment.userInfo.getLastSyncDate(),
                        "yyyy-MM-dd HH:mm:ss") : "");
    }
}
