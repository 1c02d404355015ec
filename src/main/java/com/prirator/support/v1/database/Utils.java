package com.prirator.support.v1.database;

import com.prirator.support.v1.util.DateUtils;

import java.util.Date;

/**
 * Date text helpers of the database clients.
 */
public final class Utils {
    private Utils() {
    }

    public static String dateFormat(Date date, String pattern) {
        return DateUtils.formatDate(date, pattern);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", else "yyyy-MM-dd"; null when neither fits.
     */
    public static Date dateParse(String text) {
        // Tried longest first, so a full timestamp keeps its time.
        Date date = DateUtils.parseDate(text, "yyyy-MM-dd HH:mm:ss");
        return date != null ? date : DateUtils.parseDate(text, "yyyy-MM-dd");
    }
}
