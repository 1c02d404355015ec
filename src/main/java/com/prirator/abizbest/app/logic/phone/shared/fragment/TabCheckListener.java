package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.widget.RadioGroup;

/**
 * Moves the pager to the checked tab, except when the check came from a page drag.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TabFragment fragment;

    TabCheckListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!fragment.ready) {
            // Tabs are matched by button id, and the index of the match is the pager page.
            for (int i = 0; i < fragment.tabs.size(); i++) {
                if (fragment.tabs.get(i).radioButton.getId() == checkedId) {
                    fragment.viewPager.setCurrentItem(i);
                }
            }
        }
        // Cleared after every check change, so the flag covers only the one change a drag's page
        // selection causes.
        fragment.ready = false;
    }
}
