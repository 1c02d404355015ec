/*
 * Hides the soft keyboard whenever the order filter view it is attached to gets a touch.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.common.DialogHelper;

class OrderFilterTouchListener implements View.OnTouchListener {

    final OrderFilterFragment fragment;

    OrderFilterTouchListener(OrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DialogHelper.hideKeyboard(fragment.getActivity());
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }

}
