/*
 * Writes a date picked in a dialog into the owner's filter fragment, both as yyyy-MM-dd text in
 * the delivery-start view and as the deliverydeadlinedatestart filter argument.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class DeliveryStartDateListener implements DatePickerDialog.OnDateSetListener {

    final ExtraDateClickListener owner;

    DeliveryStartDateListener(ExtraDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
        Calendar select = Calendar.getInstance(Locale.getDefault());
        // Picker months are zero-based like Calendar's, so they pass straight through; the current
        // time of day stays set but the date-only format drops it.
        select.set(year, month, date);
        Date d = select.getTime();
        this.owner.filterFragment.deliveryStartView.setText(DateUtils.formatDate(d, "yyyy-MM-dd"));
        this.owner.filterFragment.filterArgs.putString("deliverydeadlinedatestart", this.owner.filterFragment.deliveryStartView.getText().toString());
    }
}
