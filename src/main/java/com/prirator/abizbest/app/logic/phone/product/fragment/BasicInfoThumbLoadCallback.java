/*
 * Chains two loads. When the Picasso request this callback is attached to succeeds, a second load
 * of the image's thumbnail URI starts into the fragment's picViews slot at index. If that first
 * request fails, the error drawable goes onto the ZoomImageView given at construction instead.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import com.prirator.abizbest.app.db.ProductImage;
import com.prirator.abizbest.app.moblie.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import sunset.gitcore.android.widget.ZoomImageView;

/**
 * 缩略图载入
 * 
 * 
 */
class BasicInfoThumbLoadCallback implements Callback {
	final BasicInfoFragment fragment;
	final Picasso picasso;
	final ProductImage image;
	final int index;
	final ZoomImageView view;

	BasicInfoThumbLoadCallback(BasicInfoFragment fragment, Picasso picasso,
			ProductImage image, int index, ZoomImageView view) {
		this.fragment = fragment;
		this.picasso = picasso;
		this.image = image;
		this.index = index;
		this.view = view;
	}

	@Override
	public void onSuccess() {
		// The thumbnail goes into picViews[index], not into the view field used by onError.
		picasso.load(image.getThumbnailUri()).into(fragment.picViews[index]);
	}

	@Override
	public void onError() {
		view.setImageResource(R.drawable.product_baseinfo_load_error);
	}
}
