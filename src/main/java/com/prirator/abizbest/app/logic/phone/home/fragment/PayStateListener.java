/*
 * Mirrors the checked payment radio button into the paystate key of the fragment's shared
 * filterArgs bundle.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class PayStateListener implements RadioGroup.OnCheckedChangeListener {

    final OrderFilterFragment fragment;

    PayStateListener(OrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The first button drops the key, meaning no pay state filter. The second stores 0,
            // the third stores 1, and other ids are ignored.
            case R.id.rb_home_main_order_filter_pay_0:
                fragment.filterArgs.remove("paystate");
                break;
            case R.id.rb_home_main_order_filter_pay_1:
                fragment.filterArgs.putInt("paystate", 0);
                break;
            case R.id.rb_home_main_order_filter_pay_2:
                fragment.filterArgs.putInt("paystate", 1);
                break;
        }
    }

}
