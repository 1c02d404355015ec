/*
 * Keeps InventoryFragment's radio tabs in step with its ViewPager. Selecting page 0, 1 or 2 checks
 * the matching tab, and other positions change nothing. The listener also sets the shared loaded
 * flag to true while the user drags and to false once the pager is idle. InventoryTabCheckListener
 * reads that flag so that a tab checked because of a swipe does not call setCurrentItem again.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.prirator.abizbest.app.moblie.R;

class InventoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final InventoryFragment inventoryFragment;

    InventoryPageChangeListener(InventoryFragment inventoryFragment) {
        this.inventoryFragment = inventoryFragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        RadioButton button = null;
        switch (position) {
            case 0:
                button = (RadioButton) inventoryFragment.tabGroup.findViewById(R.id.rb_actionbar_inventory_1);
                break;
            case 1:
                button = (RadioButton) inventoryFragment.tabGroup.findViewById(R.id.rb_actionbar_inventory_2);
                break;
            case 2:
                button = (RadioButton) inventoryFragment.tabGroup.findViewById(R.id.rb_actionbar_inventory_3);
                break;
        }

        // The button stays null for positions beyond 2 or when findViewById finds no view, and in
        // either case no tab is checked.
        if (button != null) {
            button.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // A drag marks the coming tab change as pager-driven; the settling state leaves
                // the flag as it is.
                inventoryFragment.loaded = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // Idle clears the flag, so a later tap on a tab moves the pager again.
                inventoryFragment.loaded = false;
                break;
        }
    }
}
