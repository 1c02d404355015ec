package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab buttons in step with the pager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TabFragment fragment;

    PageChangeListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Buttons exist only when there are two or more tabs.
        if (fragment.tabs.size() > 1) {
            // position indexes the tabs directly, so pages and tabs must be in the same order.
            fragment.tabs.get(position).radioButton.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Marks a drag so the tab listener skips the check change it causes.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Set only by a user drag; a setCurrentItem from the tab listener settles without
            // dragging and leaves it false.
            fragment.ready = true;
        }
    }
}
