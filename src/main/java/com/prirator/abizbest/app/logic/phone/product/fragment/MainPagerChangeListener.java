/*
 * Keeps the tab bar in step with swipes. Selecting page 0 to 3 performs a click on the matching
 * tab, so TabClickListener recolours the tabs and moves the indicator; other positions are
 * ignored.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.support.v4.view.ViewPager;

/**
 * 页面变动控制监听
 * 
 * 
 */
class MainPagerChangeListener implements ViewPager.OnPageChangeListener {
	final MainFragment.TabController tabHolder;

	MainPagerChangeListener(MainFragment.TabController tabHolder) {
		this.tabHolder = tabHolder;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions follow the order in which initTabs adds the four fragments.
		switch (position) {
		case 0:
			tabHolder.basicInfoTab.performClick();
			break;
		case 1:
			tabHolder.repertoryTab.performClick();
			break;
		case 2:
			tabHolder.supplierTab.performClick();
			break;
		case 3:
			tabHolder.orderTab.performClick();
			break;
		default:
			break;
		}

	}
}
