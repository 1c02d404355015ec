/*
 * Writes a date picked in a dialog into the order filter: the view shows the picked day itself,
 * while the deliverydeadlinedateend argument holds the following day.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class OrderFilterEndDateListener implements DatePickerDialog.OnDateSetListener {

    final OrderFilterStartDateClickListener owner;

    OrderFilterEndDateListener(OrderFilterStartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        Calendar select = Calendar.getInstance(Locale.getDefault());
        select.set(year, month, date);
        Date d = select.getTime();

        this.owner.fragment.deliveryEndView.setText(DateUtils.formatDate(d, "yyyy-MM-dd"));
        //做日期范围转换，晚一天，因为只选到日期，而日期等值作为时间的0点处理
        this.owner.fragment.filterArgs.putString("deliverydeadlinedateend", DateUtils.formatDate(org.apache.commons.lang3.time.DateUtils.addDays(d, 1), "yyyy-MM-dd"));
    }
}
