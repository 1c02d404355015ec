/*
 * Opens a date picker for the order filter's delivery end date, seeded from the text already in
 * deliveryEndView, and hands the result to OrderFilterEndDateListener, which writes the view and
 * filter argument back.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class OrderFilterStartDateClickListener implements View.OnClickListener {

    final OrderFilterFragment fragment;
    final String initialDateText;
    final Calendar calendar;

    OrderFilterStartDateClickListener(OrderFilterFragment fragment, String initialDateText, Calendar calendar) {
        this.fragment = fragment;
        this.initialDateText = initialDateText;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        Date current;
        // Text still equal to initialDateText means no date was picked yet, so today seeds the
        // picker; otherwise the text must parse as yyyy-MM-dd.
        if (fragment.deliveryEndView.getText().toString().equals(this.initialDateText)) {
            current = new Date();
        } else {
            current = DateUtils.parseDate(fragment.deliveryEndView.getText().toString(), "yyyy-MM-dd");
        }

        calendar.setTime(current);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(fragment.getActivity(), new OrderFilterEndDateListener(this), year, month, day).show();
    }
}
