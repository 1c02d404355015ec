/*
 * Hides the soft keyboard on any touch of the product filter view it is attached to.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.common.DialogHelper;

class ProductFilterTouchListener implements View.OnTouchListener {

    final ProductFilterFragment fragment;

    ProductFilterTouchListener(ProductFilterFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DialogHelper.hideKeyboard(fragment.getActivity());
        // Returning false lets the view go on to handle the same touch as usual.
        return false;
    }

}
