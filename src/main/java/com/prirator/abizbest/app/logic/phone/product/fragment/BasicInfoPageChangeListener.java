/*
 * On each page selection, shrinks the zoom of the image being left, highlights the indicator for
 * the new page and records that page as the fragment's selectedPosition.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.support.v4.view.ViewPager;

/**
 * 页面变动Listener
 * 
 * 
 */
class BasicInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	final BasicInfoFragment fragment;

	BasicInfoPageChangeListener(BasicInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// The range check skips the reset when selectedPosition is -1 or beyond the end of
		// zoomImages.
		if (-1 < fragment.selectedPosition
				&& fragment.selectedPosition < fragment.zoomImages.length) {
			fragment.zoomImages[fragment.selectedPosition].scaleToMin();
		}
		fragment.highlightIndicator(position);
		// Stored last, so the reset above still sees the previous page.
		fragment.selectedPosition = position;
	}
}
