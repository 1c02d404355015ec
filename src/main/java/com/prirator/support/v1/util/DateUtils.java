package com.prirator.support.v1.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with SimpleDateFormat patterns such as "yyyy-MM-dd".
 */
public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the default
        // locale decides month and weekday names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
