/*
 * Shows HomeFragment's sync red dot when the need-sync check returns retCode "1". Any other code
 * leaves the dot as it is, and a null dot view is skipped.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.RetCodeResult;

class SyncNeededSubscriber extends ApiObserver<RetCodeResult> {
    final HomeFragment homeFragment;

    SyncNeededSubscriber(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onData(RetCodeResult retCodeResult) {
        // equals is called on the returned retCode, so the result must carry one.
        if (retCodeResult.getRetCode().equals("1")) {
            if (homeFragment.syncRedPoint != null) {
                homeFragment.syncRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }
}
