/*
 * Positive-button handler for CheckSyncSubscriber's never-synced prompt. It closes the dialog,
 * adds a SyncGuideFragment over the main container, hides the home tip bar and reports an
 * analytics event.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.moblie.R;

class SyncGuideClickListener implements DialogInterface.OnClickListener {
    final CheckSyncSubscriber checkSyncSubscriber;

    SyncGuideClickListener(CheckSyncSubscriber subscriber) {
        this.checkSyncSubscriber = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Because the transaction is added to the back stack, Back removes the guide. The guide is
        // given the same tipHelper that is hidden below.
        checkSyncSubscriber.homeFragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container_main,
                new SyncGuideFragment(checkSyncSubscriber.homeFragment.tipHelper))
                .addToBackStack(null)
                .commit();
        checkSyncSubscriber.homeFragment.tipHelper.setVisibility(View.GONE);
        SessionManager.INSTANCE.reportEvent("41020");
    }
}
