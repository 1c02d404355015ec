/*
 * Hides the soft keyboard whenever the attribute spinner is touched, then returns false so the
 * spinner still handles the touch as usual.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.common.DialogHelper;

class SpinnerTouchListener implements View.OnTouchListener {

    final FilterFragment.SpinnerItem spinnerItem;

    SpinnerTouchListener(FilterFragment.SpinnerItem spinnerItem) {
        this.spinnerItem = spinnerItem;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DialogHelper.hideKeyboard(spinnerItem.getActivity());
        return false;
    }

}
