/*
 * Formats report date bounds as yyyy-MM-dd strings in the default time zone: today, the first and
 * last day of the current month, and the first and last day of the current calendar quarter. Month
 * bounds use Calendar arithmetic. Quarter bounds map the current month to a three-month row of a
 * quarter table and build the string by hand, taking the last day from getDaysInMonth and
 * isLeapYear. Each call reads the clock afresh, so two calls made across a month boundary can
 * disagree.
 */
package com.prirator.abizbest.app.logic.phone.report.fragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReportDateUtils {

    public static String getCurrentMonthStart() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Only c feeds the result; setting day 1 moves the current date to the first of its month,
        // e.g. any day in May becomes <year>-05-01.
        Calendar c = Calendar.getInstance();
        //设置为1号,当前日期既为本月第一天 
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(c.getTime());
    }

    public static String getCurrentMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Adding a month and then setting day 0 relies on the lenient Calendar rolling back one
        // day, which gives the last day of the current month. For example, from January 31 the add
        // clamps to the end of February, and day 0 of February is January 31.
        Calendar c = Calendar.getInstance();
        //设置为下月0号,当前日期既为本月最后一天 
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 0);
        return format.format(c.getTime());
    }

    public static String getToday() {
        Date d = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(d);
    }

    public static String getQuarterStart() {
        // 当前日期
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is added to get a value from 1 to 12.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        DateFormat df = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = df.format(date);

        // Row i holds the months of quarter i+1: column 0 is the first month and column 2 is the
        // last.
        int[][] seasonByUI = new int[][]{{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12}};
        int seasonUI = 1;
        // Months 1 to 3 keep the default quarter 1. For example, month 8 selects quarter 3, whose
        // first month 7 is zero-padded to give <year>-07-01.
        if (currentMonth >= 4 && currentMonth <= 6) {
            seasonUI = 2;
        } else if (currentMonth >= 7 && currentMonth <= 9) {
            seasonUI = 3;
        } else if (currentMonth >= 10 && currentMonth <= 12) {
            seasonUI = 4;
        }
        ReportDateUtils.getDaysInMonth(Integer.parseInt(year), seasonByUI[seasonUI - 1][2]);

        // 本季度第一个月的1号
        return year + "-" + ((seasonByUI[seasonUI - 1][0] < 10) ? "0" + seasonByUI[seasonUI - 1][0] : seasonByUI[seasonUI - 1][0] + "") + "-"
                + "0" + 1;
    }

    public static String getQuarterEnd() {
        // 当前日期
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        DateFormat df = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = df.format(date);

        int[][] seasonByUI = new int[][]{{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12}};
        int seasonUI = 1;
        // For example, month 11 selects quarter 4, so the result is <year>-12-31, with 31 taken
        // from getDaysInMonth.
        if (currentMonth >= 4 && currentMonth <= 6) {
            seasonUI = 2;
        } else if (currentMonth >= 7 && currentMonth <= 9) {
            seasonUI = 3;
        } else if (currentMonth >= 10 && currentMonth <= 12) {
            seasonUI = 4;
        }
        // 获取本季度最后一天
        return year + "-" + ((seasonByUI[seasonUI - 1][2] < 10) ? "0" + seasonByUI[seasonUI - 1][2] : seasonByUI[seasonUI - 1][2] + "") + "-"
                + ReportDateUtils.getDaysInMonth(Integer.parseInt(year), seasonByUI[seasonUI - 1][2]);
    }

    /**
     * Returns the day count for a 1-based month, or 0 for any value outside 1 to 12; only February
     * depends on the year.
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return isLeapYear(year) ? 29 : 28;
            default:
                return 0;
        }
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so a century year is
        // a leap year only when divisible by 400.
        return (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0));
    }
}
