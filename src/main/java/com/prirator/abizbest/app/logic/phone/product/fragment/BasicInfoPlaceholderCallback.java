/*
 * Picasso callback with the same effect as the error callback: on failure the picViews entry at
 * index shows the load-error drawable, and success does nothing.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import com.prirator.abizbest.app.moblie.R;
import com.squareup.picasso.Callback;

/**
 * 图片载入的回调
 * 
 * 
 */
class BasicInfoPlaceholderCallback implements Callback {
	final BasicInfoFragment fragment;
	final int index;

	BasicInfoPlaceholderCallback(BasicInfoFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
		fragment.picViews[index].setImageResource(R.drawable.product_baseinfo_load_error);
	}
}
