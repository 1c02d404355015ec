/*
 * Keeps the radio-button tab bar in step with a two-page ViewPager and reports drag state back to
 * the fragment. Scroll-state changes set or clear the fragment's shared `loaded` flag. Page
 * selections check the matching radio button in the fragment's `tabGroup`.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.prirator.abizbest.app.moblie.R;

class BasicInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	final BasicInfomationFragment fragment;

	BasicInfoPageChangeListener(final BasicInfomationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Marks the fragment as loaded once the user starts dragging between pages, until the
		// pager comes to rest.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			fragment.loaded = true;
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			fragment.loaded = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels
			) {
	}

	@Override
	public void onPageSelected(int page) {
		RadioButton radioButton = null;
		// Only pages 0 and 1 have tab buttons. For any other index `radioButton` stays null and no
		// button is checked.
		switch (page) {
		case 0:
			radioButton = (RadioButton) fragment.tabGroup.findViewById(R.id.rb_actionbar_basic_1);
			break;
		case 1:
			radioButton = (RadioButton) fragment.tabGroup.findViewById(R.id.rb_actionbar_basic_2);
			break;
		}
		
		if (radioButton != null)
			radioButton.setChecked(true);
	}
}
