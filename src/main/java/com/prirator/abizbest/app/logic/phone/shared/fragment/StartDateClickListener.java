/*
 * Opens a date picker for the filter's start date. The picker starts from the date shown in
 * startView, or from today while startView still shows its hint. The shared calendar splits that
 * date into year, month and day. The picked date is handled by a StartDateSetListener tied to this
 * listener.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class StartDateClickListener implements View.OnClickListener
{
	final DataFilterFragment.DataFilterHolder filter;
	
	final Calendar calendar;
	
	StartDateClickListener(final DataFilterFragment.DataFilterHolder filter, final Calendar calendar)
	{
		this.filter = filter;
		this.calendar = calendar;
	}
	
	@Override
	public void onClick(final View v)
	{
		Date date;
		// The hint text means no date has been chosen yet, so start from today
		if (filter.startView.getText().toString().equals(filter.startHint))
			date = new java.util.Date();
		else
			date = DateUtils.parseDate(filter.startView.getText().toString(), "yyyy-MM-dd");
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so it needs no
		// adjustment.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog datePickerDialog =
				new DatePickerDialog(filter.getActivity(), new StartDateSetListener(this), year, month,
						day);
		
		datePickerDialog.show();
	}
}
