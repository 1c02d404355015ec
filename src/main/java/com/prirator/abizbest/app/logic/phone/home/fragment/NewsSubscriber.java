/*
 * Observer that shows the latest recommended news title in the home screen's warning bar when that
 * title is non-empty and differs from the title stored in the session. It then stores the new
 * title, so the same title is shown only once.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.api.ApiObserver;
import com.prirator.abizbest.api.json.NewsResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.util.StringUtils;

class NewsSubscriber extends ApiObserver {
    final HomeFragment homeFragment;

    NewsSubscriber(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onNext(Object adapter) {
        // Items must be NewsResult; any other type throws ClassCastException.
        showNews((NewsResult) adapter);
    }

    public void showNews(NewsResult newsResult) {
        // Show tips if latest news is new.
        if (!StringUtils.isNullOrEmpty(newsResult.getShortTitle())
                && !SessionManager.INSTANCE.getSession().getLastInformation().equals(newsResult.getShortTitle())) {
            homeFragment.m_waring.setVisibility(View.VISIBLE);
            homeFragment.homeSubText11.setText(newsResult.getShortTitle());
            // The title is saved only after it is shown, so the next result with the same title is
            // skipped.
            SessionManager.INSTANCE.getSession().setLastInformation(newsResult.getShortTitle());
        }
    }
}
