/*
 * Handles a tap on any of the four tabs. It resets every tab to black, highlights the tapped one,
 * moves the pager to its page and slides the indicator from its current offset to the tab's slot.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.prirator.abizbest.app.moblie.R;

/**
 * 页面切换动作
 * 
 * 
 */
class TabClickListener implements View.OnClickListener {
	final MainFragment.TabController tabHolder;

	TabClickListener(MainFragment.TabController tabHolder) {
		this.tabHolder = tabHolder;
	}

	@Override
	public void onClick(View v) {
		// All tabs are reset first so that only the tapped one stays highlighted.
		tabHolder.basicInfoTab.setTextColor(tabHolder.activity.getResources()
				.getColor(R.color.color_black));
		tabHolder.repertoryTab.setTextColor(tabHolder.activity.getResources()
				.getColor(R.color.color_black));
		tabHolder.supplierTab.setTextColor(tabHolder.activity.getResources()
				.getColor(R.color.color_black));
		tabHolder.orderTab.setTextColor(tabHolder.activity.getResources()
				.getColor(R.color.color_black));
		int id = v.getId();
		int index = 0;
		// An unknown view id leaves index at 0 with no tab highlighted, so page 0 is shown.
		switch (id) {
		case R.id.product_detail_basic_info:
			index = 0;
			tabHolder.basicInfoTab.setTextColor(tabHolder.activity
					.getResources().getColor(R.color.product_search_color));
			tabHolder.pager.setCurrentItem(index, true);
			break;
		case R.id.product_detail_repertory_info:
			index = 1;
			tabHolder.repertoryTab.setTextColor(tabHolder.activity
					.getResources().getColor(R.color.product_search_color));
			break;
		case R.id.product_detail_available_supplier:
			index = 2;
			tabHolder.supplierTab.setTextColor(tabHolder.activity
					.getResources().getColor(R.color.product_search_color));
			break;
		case R.id.product_detail_available_order:
			index = 3;
			tabHolder.orderTab.setTextColor(tabHolder.activity.getResources()
					.getColor(R.color.product_search_color));
			break;

		}
		// The index picks the page in pager order, e.g. index 2 shows the supplier list.
		tabHolder.pager.setCurrentItem(index, true);

		// The animation starts at the stored offset and ends at tabWidth times index. With a
		// tabWidth of 270, moving from tab 1 to tab 3 slides the indicator from 270 to 810.
		TranslateAnimation animation = new TranslateAnimation(
				tabHolder.indicatorOffset, tabHolder.tabWidth * index, 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100);
		// Keeps the indicator at its end position after the 100 ms animation, because the view's
		// layout position itself never changes.
		animation.setFillAfter(true);
		tabHolder.indicatorView.startAnimation(animation);
		// Updated after the animation is built, so the next tap starts from where this one ends.
		tabHolder.indicatorOffset = index * tabHolder.tabWidth;
	}
}
