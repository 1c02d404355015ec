/*
 * Opens a date picker for the fragment's delivery-start view, starting at the date the view shows,
 * and passes this listener to a DeliveryStartDateListener that receives the picked date.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class ExtraDateClickListener implements View.OnClickListener {

    final OrderFilterFragment filterFragment;

    /**
     * While the view still shows this text, nothing has been picked yet, so the picker starts at
     * today.
     */
    final String originalText;

    final Calendar calendar;

    ExtraDateClickListener(OrderFilterFragment filterFragment, String originalText,
                           Calendar calendar) {
        this.filterFragment = filterFragment;
        this.originalText = originalText;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        String date_ = filterFragment.deliveryStartView.getText().toString();
        Date date = date_.equals(originalText) ? new Date() : DateUtils.parseDate(
                filterFragment.deliveryStartView.getText().toString(), "yyyy-MM-dd");
        // The shared calendar is overwritten on each click. Calendar.MONTH is zero-based, which is
        // what DatePickerDialog expects.
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);
        new DatePickerDialog(filterFragment.getActivity(), new DeliveryStartDateListener(this),
                year, monthOfYear, dayOfMonth).show();
    }

}
