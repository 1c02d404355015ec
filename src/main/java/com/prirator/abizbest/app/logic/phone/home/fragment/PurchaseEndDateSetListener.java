/*
 * Receives the purchase-end date picked in the dialog, shows it in the fragment's view and stores
 * a bound for it in filterArgs.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class PurchaseEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final PurchaseEndDateClickListener clickListener;

    PurchaseEndDateSetListener(PurchaseEndDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar temp = Calendar.getInstance(Locale.getDefault());
        // Only the date fields are set. The time of day from getInstance stays in place, but
        // formatting drops it.
        temp.set(year, monthOfYear, dayOfMonth);
        Date date = temp.getTime();
        clickListener.filterFragment.purchaseEndView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        // The stored bound is the day after the one shown, so picking the last day of a month
        // stores the first day of the next month.
        clickListener.filterFragment.filterArgs.putString("purchaseorderdateend",
                DateUtils.formatDate(org.apache.commons.lang3.time.DateUtils.addDays(date, 1), "yyyy-MM-dd"));
    }

}
