/*
 * Keeps the invoicestate key of the fragment's shared filterArgs bundle in step with the checked
 * invoice radio button.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.widget.RadioGroup;

import com.prirator.abizbest.app.moblie.R;

class InvoiceStateListener implements RadioGroup.OnCheckedChangeListener {
    final OrderFilterFragment fragment;

    InvoiceStateListener(OrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The first button removes the key, so the bundle carries no invoice state. The second
            // stores 0 and the third stores 1, and unknown ids change nothing.
            case R.id.rb_home_main_order_filter_invoice_0:
                fragment.filterArgs.remove("invoicestate");
                break;
            case R.id.rb_home_main_order_filter_invoice_1:
                fragment.filterArgs.putInt("invoicestate", 0);
                break;
            case R.id.rb_home_main_order_filter_invoice_2:
                fragment.filterArgs.putInt("invoicestate", 1);
                break;
        }
    }
}
