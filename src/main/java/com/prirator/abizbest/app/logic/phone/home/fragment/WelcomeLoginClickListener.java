/*
 * Click handler for the welcome screen that opens the logon dialog when the login button is
 * tapped; clicks from other views do nothing.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.app.moblie.R;

class WelcomeLoginClickListener implements View.OnClickListener {
    final WelcomeFragment welcomeFragment;

    WelcomeLoginClickListener(WelcomeFragment welcomeFragment) {
        this.welcomeFragment = welcomeFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home_login:
                welcomeFragment.showLogonDialog();
                return;
            default:
                break;
        }
    }
}
