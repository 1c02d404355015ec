/*
 * Receives the purchase-start date picked in the dialog, shows it as yyyy-MM-dd in the fragment's
 * view and stores that same text in filterArgs.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class PurchaseStartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final PurchaseStartDateClickListener clickListener;

    PurchaseStartDateSetListener(PurchaseStartDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar temp = Calendar.getInstance(Locale.getDefault());
        // Only year, month and day are set; the current time of day remains, but formatting drops
        // it.
        temp.set(year, monthOfYear, dayOfMonth);
        Date date = temp.getTime();
        clickListener.filterFragment.purchaseStartView.setText(DateUtils.formatDate(date,
                "yyyy-MM-dd"));
        // Unlike the end date, the start value is stored unshifted, read back from the view that
        // was just written.
        clickListener.filterFragment.filterArgs.putString("purchaseorderdatestart",
                clickListener.filterFragment.purchaseStartView.getText().toString());
    }

}
