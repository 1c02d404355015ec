/*
 * Writes the date picked for the end bound back to the filter holder. endView and endText receive
 * the picked day as yyyy-MM-dd, while endParam receives the following day in the same format.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final EndDateClickListener owner;
	
	EndDateSetListener(final EndDateClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onDateSet(final DatePicker view, final int year, final int month, final int day)
	{
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		// The month arrives zero-based from the picker, as Calendar.set expects; the time-of-day
		// fields keep the current time, and formatting drops them.
		cal.set(year, month, day);
		Date date = cal.getTime();
		// The stored end bound is the day after the chosen date
		String nextDayDate =
				com.prirator.support.v1.util.DateUtils.formatDate(
						org.apache.commons.lang3.time.DateUtils.addDays(date, 1), "yyyy-MM-dd");
		owner.filter.endView.setText(com.prirator.support.v1.util.DateUtils.formatDate(date, "yyyy-MM-dd"));
		owner.filter.endParam = nextDayDate;
		owner.filter.endText = owner.filter.endView.getText().toString();
	}
}
