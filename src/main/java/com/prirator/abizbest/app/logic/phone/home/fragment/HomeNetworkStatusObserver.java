/*
 * Rx observer that turns network states into the home screen's tip bar. It shows a no-network tip
 * when offline and hides that tip again when back online. Each item is cast to Boolean, so the
 * source must emit only Booleans. Completion and errors are ignored.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.app.moblie.R;

import rx.Observer;

class HomeNetworkStatusObserver implements Observer {
    final HomeFragment homeFragment;

    HomeNetworkStatusObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object adapter) {
        // A non-Boolean item throws ClassCastException here, and a null item throws
        // NullPointerException when updateNetworkState unboxes it.
        updateNetworkState((Boolean) adapter);
    }

    /**
     * 根据网络状态更新提示栏.
     *
     * @param state
     *            网络状态
     */
    public void updateNetworkState(Boolean state) {
        if (state) {
            // 如果当前显示的是无网络提示，则隐藏提示栏
            if (homeFragment.tipTitle.getText().equals(homeFragment.getString(R.string.tip_no_network))) {
                // The bar is hidden only when its title reads the no-network text, so any other
                // tip sharing the bar stays visible when the network returns.
                homeFragment.tipHelper.setVisibility(View.GONE);
            }
        } else {
            // When offline, the background, icon and title are all set before the bar is made
            // visible, which overwrites whatever tip was showing.
            homeFragment.tipLayout.setBackgroundColor(homeFragment.getResources().getColor(R.color.tip_nownetwork_background));
            homeFragment.tipIcon.setImageResource(R.drawable.ic_no_network_or_on_wifi);
            homeFragment.tipTitle.setText(homeFragment.getString(R.string.tip_no_network));
            homeFragment.tipHelper.setVisibility(View.VISIBLE);
        }
    }
}
