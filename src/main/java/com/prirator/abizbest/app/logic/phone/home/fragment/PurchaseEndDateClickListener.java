/*
 * Opens a date picker for the fragment's purchase-end view, starting at the date the view shows; a
 * PurchaseEndDateSetListener holding this listener writes the picked date back.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class PurchaseEndDateClickListener implements View.OnClickListener {
    final OrderFilterFragment filterFragment;
    /**
     * Placeholder text of the view; while it is still shown, the picker starts at today instead of
     * parsing the text.
     */
    final String originalText;
    final Calendar calendar;

    PurchaseEndDateClickListener(OrderFilterFragment filterFragment, String originalText,
                                 Calendar calendar) {
        this.filterFragment = filterFragment;
        this.originalText = originalText;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        String date_ = filterFragment.purchaseEndView.getText().toString();
        // Any other text must be yyyy-MM-dd, the same format the set listener writes into the
        // view.
        Date date = date_.equals(originalText) ? new Date() : DateUtils.parseDate(
                filterFragment.purchaseEndView.getText().toString(), "yyyy-MM-dd");
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);
        new DatePickerDialog(filterFragment.getActivity(), new PurchaseEndDateSetListener(this),
                year, monthOfYear, dayOfMonth).show();
    }
}
