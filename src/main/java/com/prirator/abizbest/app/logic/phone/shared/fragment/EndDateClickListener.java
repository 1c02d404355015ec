/*
 * Opens a date picker for the filter's end date. The picker starts from the date shown in endView,
 * or from today while endView still shows its hint. The shared calendar splits that date into
 * year, month and day. The picked date is then handled by an EndDateSetListener tied to this
 * listener.
 */
package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import com.prirator.support.v1.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class EndDateClickListener implements View.OnClickListener
{
	final DataFilterFragment.DataFilterHolder filter;
	
	final Calendar calendar;
	
	EndDateClickListener(final DataFilterFragment.DataFilterHolder filter, final Calendar calendar)
	{
		this.filter = filter;
		this.calendar = calendar;
	}
	
	@Override
	public void onClick(final View v)
	{
		Date date;
		// The hint text means no date has been chosen yet, so start from today
		if (filter.endView.getText().toString().equals(filter.endHint))
			date = new java.util.Date();
		else
			date = DateUtils.parseDate(filter.endView.getText().toString(), "yyyy-MM-dd");
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, the same form DatePickerDialog takes, so it is passed
		// through unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog datePickerDialog =
				new DatePickerDialog(filter.getActivity(), new EndDateSetListener(this), year, month,
						day);
		
		datePickerDialog.show();
	}
}
