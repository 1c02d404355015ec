/*
 * Every touch on the view it is attached to posts a.a of the inventory fragment's scrollView to
 * the shared event bus, then returns false so the touch is not consumed and the view still handles
 * it.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.prirator.abizbest.app.EventBusHolder;

/**
 * 库存触屏检查
 * 
 * 
 */
class InventoryTouchListener implements View.OnTouchListener {
	final InventoryFragment inventoryFragment;

	InventoryTouchListener(InventoryFragment inventoryFragment) {
		this.inventoryFragment = inventoryFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		EventBusHolder.getEventBus().post(thirdparty.github.chenupt.dragtoplayout.a.a(inventoryFragment.scrollView));
		return false;
	}
}
