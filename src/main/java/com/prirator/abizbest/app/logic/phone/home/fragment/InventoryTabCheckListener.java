/*
 * Moves InventoryFragment's ViewPager to page 0, 1 or 2 when the matching tab is checked. It skips
 * the move when the shared loaded flag shows that the pager itself caused the check.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class InventoryTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InventoryFragment inventoryFragment;

    InventoryTabCheckListener(InventoryFragment inventoryFragment) {
        this.inventoryFragment = inventoryFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!inventoryFragment.loaded) {
            // Ids other than the three tabs leave the pager where it is.
            switch (checkedId) {
                case R.id.rb_actionbar_inventory_1:
                    inventoryFragment.viewPager.setCurrentItem(0);
                    break;
                case R.id.rb_actionbar_inventory_2:
                    inventoryFragment.viewPager.setCurrentItem(1);
                    break;
                case R.id.rb_actionbar_inventory_3:
                    inventoryFragment.viewPager.setCurrentItem(2);
                    break;
            }
        }
        // The flag is cleared after every check, so it suppresses at most one pager move per drag.
        inventoryFragment.loaded = false;
    }
}
