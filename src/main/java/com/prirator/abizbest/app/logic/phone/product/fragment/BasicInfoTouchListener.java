/*
 * Every touch on the view it is attached to posts a.a of the basic-info fragment's scrollView to
 * the shared event bus, then returns false so the touch is not consumed and the view still handles
 * it.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * 基本信息的触屏检查
 * 
 * 
 */
class BasicInfoTouchListener implements View.OnTouchListener {
	final BasicInfoFragment basicInfoFragment;

	BasicInfoTouchListener(BasicInfoFragment basicInfoFragment) {
		this.basicInfoFragment = basicInfoFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		EventBusHolder.getEventBus().post(thirdparty.github.chenupt.dragtoplayout.a.a(basicInfoFragment.scrollView));
		return false;
	}
}
