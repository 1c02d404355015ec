/*
 * Checks that DateUtils formats a date with a pattern and parses that text back to an equal Date,
 * and that text not matching the pattern gives null.
 */
package com.prirator.support.v1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time's leftover fields, milliseconds included, so the Date
        // equals the parsed one; Calendar months start at 0, hence month - 1.
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTime();
    }

    @Test
    public void formatsAndParsesBack() {
        Date d = date(2015, 3, 7, 14, 5, 9);
        assertEquals("2015-03-07 14:05:09", DateUtils.formatDate(d, "yyyy-MM-dd HH:mm:ss"));
        assertEquals(d, DateUtils.parseDate("2015-03-07 14:05:09", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void badInputGivesNull() {
        assertNull(DateUtils.parseDate("请选择日期", "yyyy-MM-dd"));
    }
}
