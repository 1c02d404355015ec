/*
 * Opens a date picker for the fragment's purchase-start view, starting at the date the view shows;
 * a PurchaseStartDateSetListener holding this listener writes the result back.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class PurchaseStartDateClickListener implements View.OnClickListener {

    final OrderFilterFragment filterFragment;

    /**
     * While the view still shows this text, nothing has been picked, and the picker starts at
     * today.
     */
    final String originalText;

    final Calendar calendar;

    PurchaseStartDateClickListener(OrderFilterFragment filterFragment, String originalText,
                                   Calendar calendar) {
        this.filterFragment = filterFragment;
        this.originalText = originalText;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        String date_ = filterFragment.purchaseStartView.getText().toString();
        Date date = date_.equals(originalText) ? new Date() : DateUtils.parseDate(
                filterFragment.purchaseStartView.getText().toString(), "yyyy-MM-dd");
        // The shared calendar is overwritten on each click; its zero-based month is what
        // DatePickerDialog expects.
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);
        new DatePickerDialog(filterFragment.getActivity(), new PurchaseStartDateSetListener(this),
                year, monthOfYear, dayOfMonth).show();
    }

}
