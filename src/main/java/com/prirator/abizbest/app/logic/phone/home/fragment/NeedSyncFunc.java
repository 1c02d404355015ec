/*
 * Func0 that calls the sync service's isNeedSync with the current user id and the stored record
 * id, and returns the resulting RetCodeResult as its value.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.RetCodeResult;

import rx.functions.Func0;

class NeedSyncFunc implements Func0 {
    final HomeFragment homeFragment;

    NeedSyncFunc(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public Object call() {
        RetCodeResult result = fetchNeedSync();
        return result;
    }


    public RetCodeResult fetchNeedSync() {
        // userInfo is read when call runs, so a record id stored earlier by CheckSyncSubscriber is
        // the one sent.
        return Api.getInstance().createSyncApi(Api.ServiceApi.class)
                .isNeedSync(homeFragment.userInfo.getProfile().getUserId(),
                        homeFragment.userInfo.getRecId());
    }
}
