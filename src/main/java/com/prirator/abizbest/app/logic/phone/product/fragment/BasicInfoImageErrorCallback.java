/*
 * Picasso callback that, when a load fails, puts the load-error drawable into the fragment's
 * picViews slot at the stored index; success needs no action.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import com.prirator.abizbest.app.moblie.R;
import com.squareup.picasso.Callback;

/**
 * 图片出错的回调
 * 
 * 
 */
class BasicInfoImageErrorCallback implements Callback {
	final BasicInfoFragment fragment;
	final int index;

	BasicInfoImageErrorCallback(BasicInfoFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
		// index must lie within picViews' bounds; it is fixed when the callback is built.
		fragment.picViews[index].setImageResource(R.drawable.product_baseinfo_load_error);
	}
}
