/*
 * Keeps the tab bar in step with swipes: when the ViewPager selects a page, this listener clicks
 * the matching tab of MainFragment, which recolors the labels and moves the indicator.
 */
package com.prirator.abizbest.app.logic.phone.supplier.fragment;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainFragment fragment;
	
	MainPageChangeListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pageNo) {
		// Pages 0 to 2 follow the order of the adapter list built in MainFragment.initSections;
		// any other index is ignored.
		switch (pageNo) {
		case 0:
			fragment.baseInfoTab.performClick();
			break;
		case 1:
			fragment.productListTab.performClick();
			break;
		case 2:
			fragment.orderListTab.performClick();
			break;
		default:
			break;
		}
	}

}
