/*
 * Formats a date relative to the current time: hour and minute if today, month and day if this
 * year, the full date otherwise, and an empty string for null.
 */
package com.prirator.abizbest.common;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class RelativeDateFormatter {
    public static String formatRelativeDate(Date date){
        if (date == null)
        {
            return "";
        }
        Date now = new Date();
        if (DateUtils.isSameDay(date, now))
        {
            return com.prirator.support.v1.util.DateUtils.formatDate(date, "HH:mm");
        }
        else
        // same year: show month and day only
        if (DateUtils.isSameDay(DateUtils.truncate(date, Calendar.YEAR), DateUtils.truncate(now, Calendar.YEAR)))
        {
            // Both dates truncate to January 1 of their year, so equal days mean equal years, e.g.
            // March 5 and November 20 of one year match.
            return com.prirator.support.v1.util.DateUtils.formatDate(date, "MM-dd");
        }
        else
        {
            return com.prirator.support.v1.util.DateUtils.formatDate(date, "yyyy-MM-dd");
        }
    }
}
