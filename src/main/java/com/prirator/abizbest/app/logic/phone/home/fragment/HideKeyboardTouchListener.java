/*
 * Hides the soft keyboard of the filter fragment's activity whenever the view it is attached to is
 * touched.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.common.DialogHelper;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final SupplierFilterFragment fragment;

    HideKeyboardTouchListener(final SupplierFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        DialogHelper.hideKeyboard(fragment.getActivity());
        // Returning false leaves the touch unconsumed, so the view still gets its normal scrolling
        // or click handling after the keyboard is hidden.
        return false;
    }
}
