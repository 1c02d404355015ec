/*
 * Connectivity change receiver that pushes the network state into HomeFragment's syncSubject: true
 * on connect and false on disconnect. Each event is logged under the receiver's tag, but guest
 * sessions push nothing, so only signed-in users' home screens react.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.support.v1.diagnostics.android.Log;
import com.prirator.support.v1.net.Connectivities;

class HomeConnectivityReceiver extends Connectivities.ConnectivityChangeReceiver {
    private static final String TAG = "ConnectivityChangeReceiver";

    final HomeFragment homeFragment;

    HomeConnectivityReceiver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onDisconnected() {
        Log.i(TAG, "onDisconnected");
        // The guest check runs on every event against the session that is current at that moment.
        if (!SessionManager.INSTANCE.getSession().isGuest()) {
            homeFragment.syncSubject.onNext(false);
        }
    }

    @Override
    protected void onConnected() {
        Log.i(TAG, "onConnected");
        if (!SessionManager.INSTANCE.getSession().isGuest()) {
            homeFragment.syncSubject.onNext(true);
        }
    }
}
