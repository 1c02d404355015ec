/*
 * A list row that shows a title and a yyyy-MM-dd date and lets the user change that date.
 * createView inflates the row, replaces an empty date with today and makes the row its own click
 * listener. onClick opens a DatePickerDialog set to the date currently shown. DateSetListener then
 * writes the picked day back into the package-private date and dateView fields.
 */
package com.prirator.abizbest.app.element;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.util.DateUtils;
import com.prirator.support.v1.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import sunset.gitcore.android.ui.ListItem;

public class DatePickerItem extends ListItem implements View.OnClickListener {

    private String title;

    String date;

    private TextView titleView;

    public DatePickerItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDate() {
        return date;
    }

    public DatePickerItem setDate(String date) {
        this.date = date;
        return this;
    }

    TextView dateView;

    @Override
    public View createView(LayoutInflater factory, ViewGroup parent) {
        View root = factory.inflate(R.layout.element_timepicker, parent, false);
        root.setOnClickListener(this);
        // Once the row is built, getDate never returns null or empty.
        date = StringUtils.isNullOrEmpty(date) ? DateUtils.formatDate(
                new Date(), "yyyy-MM-dd") : date;
        titleView = (TextView) root
                .findViewById(R.id.tv_element_timepicker_title);
        titleView.setText(title);
        dateView = (TextView) root
                .findViewById(R.id.tv_element_timepicker_text);
        dateView.setText(date);
        return root;
    }

    @Override
    public void onClick(View v) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // Reading dateView rather than date keeps the dialog on the last picked day; Calendar
        // months are zero-based, which is what DatePickerDialog expects.
        Date date = DateUtils.parseDate(dateView.getText().toString(),
                "yyyy-MM-dd");
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                new DateSetListener(this), year, month, day);
        dialog.show();
    }

}
