/*
 * Accepts a date chosen for the end of a time-picker filter. It shows an alert when the date falls
 * before the stored start date, and otherwise shows and stores the date.
 */
package com.prirator.abizbest.app.logic.phone.shared;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

import sunset.gitcore.android.widget.CustomAlertDialog;

/* package */ class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener clickListener;

    EndDateSetListener(EndDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(year, monthOfYear, dayOfMonth);
        Date targetDateTime = calendar.getTime();
        // The stored end is the day after the chosen one, in yyyy-MM-dd. Picking day D shows D in
        // the field but stores D plus one, and addDays rolls over month and year ends.
        String dateString = com.prirator.support.v1.util.DateUtils.formatDate(DateUtils.addDays(targetDateTime, 1), "yyyy-MM-dd");

        // The check runs only once a start is set, and it compares the shifted end with the stored
        // start. An end picked on the start day therefore passes.
        if (!StringUtils.isNullOrEmpty(clickListener.timePickerItem.startDate)
                && com.prirator.support.v1.util.DateUtils.parseDate(dateString, "yyyy-MM-dd").before(
                com.prirator.support.v1.util.DateUtils.parseDate(clickListener.timePickerItem.startDate, "yyyy-MM-dd"))) {
            /* 结束日期不能早于开始日期 */
            new CustomAlertDialog.Builder(clickListener.timePickerItem.getActivity())
                    .setMessage(R.string.order_main_product_filter_date_error).setCanceledOnTouchOutside(true)
                    .setNegativeButton(R.string.btn_ok, new EndDialogDismissListener(this)).create().show();
        } else {
            clickListener.timePickerItem.endTimeView.setText(com.prirator.support.v1.util.DateUtils.formatDate(targetDateTime,
                    "yyyy-MM-dd"));
            clickListener.timePickerItem.endDate = dateString;
        }
    }
}
