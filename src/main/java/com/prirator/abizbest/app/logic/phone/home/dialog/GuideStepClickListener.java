/*
 * Ends the guide when its step view is tapped by calling onFinished on the step fragment's
 * listener, which that fragment sets in its onCreateView.
 */
package com.prirator.abizbest.app.logic.phone.home.dialog;

import android.view.View;

class GuideStepClickListener implements View.OnClickListener {
    final GuideDialog.GuideStep1Fragment fragment;

    GuideStepClickListener(GuideDialog.GuideStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onFinished();
    }
}
