/*
 * Click handler for a fragment's action bar: a tap on the back button asks the hosting activity,
 * as a ShareHost, to prepare a share.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;

import com.prirator.abizbest.app.logic.phone.home.ShareHost;
import com.prirator.abizbest.app.moblie.R;

class BackClickListener implements View.OnClickListener {

    final BasicInfomationFragment fragment;

    BackClickListener(BasicInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Other view ids are ignored.
            case R.id.btn_actionbar_back:
                ((ShareHost) fragment.getActivity()).prepareShare();
                break;
        }
    }

}
