/*
 * Hides the soft keyboard when the spinner in a spinner row is touched. It does not consume the
 * touch.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.common.DialogHelper;

class SpinnerTouchListener implements View.OnTouchListener {
	final DataFilterFragment.SpinnerItem item;

	SpinnerTouchListener(DataFilterFragment.SpinnerItem item) {
		this.item = item;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		DialogHelper.hideKeyboard(item.getActivity());
		// Returning false leaves the event to the spinner, so it still opens its dropdown.
		return false;
	}
}
