package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * Forwards scroll-view touches to MainFragment over the event bus without consuming them.
 */
class BaseInfoTouchListener implements View.OnTouchListener {

	final BaseInfoFragment fragment;
	
	BaseInfoTouchListener(BaseInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// posts whether the scroll view is at its top, so the drag layout can switch its touch mode
		EventBusHolder.getEventBus().post(thirdparty.github.chenupt.dragtoplayout.a.a(fragment.scrollView));
		// Returning false lets the scroll view still handle the touch normally.
		return false;
	}

}
