/*
 * Opens a date picker for the start of a time-picker filter. The picker starts at today while the
 * start field shows its hint, and otherwise at the date shown in the field.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/* package */ class StartDateClickListener implements View.OnClickListener {
    final FilterFragment.TimePickerItem timePickerItem;
    final Calendar calendar;

    StartDateClickListener(FilterFragment.TimePickerItem timePickerItem, Calendar calendar) {
        this.timePickerItem = timePickerItem;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // Comparing the text with the hint is how an unset field is detected, so any other text
        // must parse as yyyy-MM-dd.
        Date dt = timePickerItem.startTimeView.getText().toString().equals(timePickerItem.startHint) ? new Date()
                : DateUtils.parseDate(timePickerItem.startTimeView.getText().toString(), "yyyy-MM-dd");
        calendar.setTime(dt);
        int year = calendar.get(Calendar.YEAR);
        // Month is zero-based, as DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(timePickerItem.getActivity(), new StartDateSetListener(this), year, month, day)
                .show();
    }
}
