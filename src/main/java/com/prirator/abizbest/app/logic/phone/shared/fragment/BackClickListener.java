package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.view.View;

/**
 * The tab screen's back button goes through the activity's back handling.
 */
class BackClickListener implements View.OnClickListener {
    final TabFragment fragment;

    BackClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Going through onBackPressed lets the activity's own back handling apply.
        fragment.getActivity().onBackPressed();
    }
}
