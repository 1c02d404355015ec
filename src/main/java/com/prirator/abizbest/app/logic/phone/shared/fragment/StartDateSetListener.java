/*
 * Writes the date picked for the start bound into the filter holder as yyyy-MM-dd. startView,
 * startParam and startText all receive the same day, unlike the end bound, which stores the next
 * day.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Locale;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener
{
	
	final StartDateClickListener owner;
	
	StartDateSetListener(final StartDateClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onDateSet(final DatePicker view, final int year, final int month,
			final int day)
	{
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		// The picker's month is zero-based, matching Calendar.set; the time fields keep the
		// current time and are dropped by formatting.
		cal.set(year, month, day);
		String date = DateUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
		owner.filter.startView.setText(date);
		owner.filter.startParam = date;
		owner.filter.startText = owner.filter.startView.getText().toString();
	}
}
