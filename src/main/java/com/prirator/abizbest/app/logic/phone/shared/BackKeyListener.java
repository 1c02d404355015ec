/*
 * Closes the search fragment's suggestion popup when the back key reaches the search field, so
 * that back shuts the suggestion list before anything else handles the key.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final BaseSearchFragment fragment;

    BackKeyListener(BaseSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The event is consumed only when the popup was showing; otherwise false lets back
        // continue to its default handling.
        boolean isConsume = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(fragment.tipPopup.isShowing()) {
                fragment.tipPopup.dismiss();
                isConsume = true;
            }
        }
        return isConsume;
    }
}
