/*
 * Opens a date picker for the end of a time-picker filter. The picker starts at today while the
 * end field shows its hint, and otherwise at the date parsed from the field's text.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

/* package */ class EndDateClickListener implements View.OnClickListener {
    final FilterFragment.TimePickerItem timePickerItem;
    /**
     * The same Calendar is used by the start-date listener of this row, so each click resets it
     * with setTime before reading it.
     */
    final Calendar calendar;

    EndDateClickListener(FilterFragment.TimePickerItem timePickerItem, Calendar calendar) {
        this.timePickerItem = timePickerItem;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        Date dt = timePickerItem.endTimeView.getText().toString().equals(timePickerItem.endHint) ? new Date()
                : DateUtils.parseDate(timePickerItem.endTimeView.getText().toString(), "yyyy-MM-dd");
        calendar.setTime(dt);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(timePickerItem.getActivity(), new EndDateSetListener(this), year, month, day).show();
    }
}
