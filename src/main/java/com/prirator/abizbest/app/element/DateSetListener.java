/*
 * Takes the day picked in a DatePickerItem's dialog, formats it as yyyy-MM-dd, stores it as the
 * item's date and shows it in the item's date view.
 */
package com.prirator.abizbest.app.element;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Named listener for the date setting dialog
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerItem item;

    DateSetListener(DatePickerItem datepickerItem) {
        item = datepickerItem;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // DatePicker reports the month zero-based, the same convention Calendar.set uses, so it is
        // passed through without adjustment.
        cal.set(year, month, day);
        String scheduledDate = DateUtils.formatDate(cal.getTime(),
                "yyyy-MM-dd");
        item.date = scheduledDate;
        item.dateView.setText(scheduledDate);
    }
}
