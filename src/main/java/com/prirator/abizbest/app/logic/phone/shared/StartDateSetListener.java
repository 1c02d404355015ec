/*
 * Accepts a date chosen for the start of a time-picker filter. It shows an alert when the stored
 * end date is before that date, and otherwise shows and stores the date.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sunset.gitcore.android.widget.CustomAlertDialog;

/* package */ class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener clickListener;

    StartDateSetListener(StartDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Only the date fields are set, so the time of day stays at the current time.
        calendar.set(year, monthOfYear, dayOfMonth);
        Date targetDateTime = calendar.getTime();
        // Formatting to yyyy-MM-dd drops that time of day, so the comparison below is between
        // whole days at midnight.
        String dateString = DateUtils.formatDate(targetDateTime, "yyyy-MM-dd");

        // With no end set, any start is accepted. Otherwise the stored end, which is the day after
        // the shown end, must not be before the start.
        if (!StringUtils.isNullOrEmpty(clickListener.timePickerItem.endDate)
                && DateUtils.parseDate(clickListener.timePickerItem.endDate, "yyyy-MM-dd").before(DateUtils.parseDate(dateString, "yyyy-MM-dd"))) {
            /* 开始日期不能晚于结束日期 */
            new CustomAlertDialog.Builder(clickListener.timePickerItem.getActivity())
                    .setMessage(R.string.order_main_product_filter_date_error).setCanceledOnTouchOutside(true)
                    .setNegativeButton(R.string.btn_ok, new StartDialogDismissListener(this)).create().show();
        } else {
            clickListener.timePickerItem.startTimeView.setText(dateString);
            clickListener.timePickerItem.startDate = dateString;
        }
    }
}
