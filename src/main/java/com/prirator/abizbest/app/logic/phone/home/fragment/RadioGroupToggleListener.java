/*
 * Switches the basic-information fragment's view pager to page 0 or 1 when the matching tab radio
 * button is checked.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class RadioGroupToggleListener implements RadioGroup.OnCheckedChangeListener {

    final BasicInfomationFragment fragment;

    RadioGroupToggleListener(BasicInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // While loaded is true, one change event is skipped without moving the pager; the flag is
        // cleared after every event, so only that next event is skipped.
        if (!fragment.loaded) {
            switch (checkedId) {
                case R.id.rb_actionbar_basic_1:
                    fragment.viewPager.setCurrentItem(0);
                    break;
                case R.id.rb_actionbar_basic_2:
                    fragment.viewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
        fragment.loaded = false;
    }
}
