/*
 * Maps the state radio buttons of the order filter onto OrderFilterFragment's filterArgs bundle.
 * The first button removes the state key, the second sets state to 0 and the third sets it to 1.
 * Any other id leaves the arguments unchanged.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class OrderFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    final OrderFilterFragment orderFilterFragment;

    OrderFilterCheckListener(OrderFilterFragment orderFilterFragment) {
        this.orderFilterFragment = orderFilterFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home_main_order_filter_state_0:
                orderFilterFragment.filterArgs.remove("state");
                break;
            case R.id.rb_home_main_order_filter_state_1:
                orderFilterFragment.filterArgs.putInt("state", 0);
                break;
            case R.id.rb_home_main_order_filter_state_2:
                orderFilterFragment.filterArgs.putInt("state", 1);
                break;
        }
    }
}
