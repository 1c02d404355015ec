package sunset.gitcore.android;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * Point in time counted as 100-nanosecond ticks from 1/1/0001 in the proleptic Gregorian calendar.
 * Instances are never changed by the add methods; each returns a new object.
 */
public class DateTime implements Serializable, Comparable {

    private static final long serialVersionUID = -2986392002377423654L;
    /**
     * One tick is 100 ns, so there are 10,000 per millisecond and 864,000,000,000 per day.
     */
    private static final long TICKS_PER_MILLISECOND = 10000L;
    private static final long TICKS_PER_SECOND = TICKS_PER_MILLISECOND * 1000L;
    private static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60L;
    private static final long TICKS_PER_HOUR = TICKS_PER_MINUTE * 60L;
    private static final long TICKS_PER_DAY = TICKS_PER_HOUR * 24L;
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    private static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    private static final int DAYS_PER_YEAR = 365;
    /**
     * Gregorian cycle lengths: 4 years are 1461 days, 100 years are 36524 days (the century year
     * is not a leap year), and 400 years are 146097 days.
     */
    private static final int DAYS_PER_4_YEARS = DAYS_PER_YEAR * 4 + 1;
    private static final int DAYS_PER_100_YEARS = DAYS_PER_4_YEARS * 25 - 1;
    private static final int DAYS_PER_400_YEARS = DAYS_PER_100_YEARS * 4 + 1;
    /**
     * 4 × 146097 = 584388 days from year 1 to 1601.
     */
    private static final int DAYS_TO_1601 = DAYS_PER_400_YEARS * 4;
    private static final int DAYS_TO_1899 = DAYS_PER_400_YEARS * 4 + DAYS_PER_100_YEARS * 3 - 367;
    /**
     * 584388 + 3 × 36524 + 17 × 1461 + 365 = 719162 days from year 1 to 1970.
     */
    private static final int DAYS_TO_1970 = DAYS_PER_400_YEARS * 4 + DAYS_PER_100_YEARS * 3 + DAYS_PER_4_YEARS * 17 + DAYS_PER_YEAR;
    /**
     * 25 × 146097 − 366 = 3652059 days, the end of year 9999.
     */
    private static final int DAYS_TO_10000 = DAYS_PER_400_YEARS * 25 - 366;

    /**
     * The int day count is widened to long before the multiply, so the product does not overflow.
     */
    private static final long TICKS_TO_1601 = DAYS_TO_1601 * TICKS_PER_DAY;
    private static final long TICKS_TO_1899 = DAYS_TO_1899 * TICKS_PER_DAY;


    /**
     * Selectors that tell datePart which field to return.
     */
    private static final int YEAR_PART = 0;
    private static final int DAY_OF_YEAR_PART = 1;
    private static final int MONTH_PART = 2;
    private static final int DAY_PART = 3;

    /**
     * Cumulative days before each month. Index m−1 is the start of month m, and index 12 is the
     * year length.
     */
    private static final int[] DAYS_TO_MONTH_365 = {
            0,
            31,
            59,
            90,
            120,
            151,
            181,
            212,
            243,
            273,
            304,
            334,
            365};

    private static final int[] DAYS_TO_MONTH_366 = {
            0,
            31,
            60,
            91,
            121,
            152,
            182,
            213,
            244,
            274,
            305,
            335,
            366};

    /**
     * The internal date representation. The value
     * is equal to the number of 100 nanosecond ticks
     * since 1/1/0001.
     */
    private long ticks;


    @Override
    public int compareTo(Object o) {
        return this.compare((DateTime) o);
    }




    /**
     * Constructs an <code>DateTime</code> object for the given tick value.
     *
     * @param ticks 100 nanosecond ticks since 1/1/0001
     */
    public DateTime(long ticks) {
        this.ticks = ticks;
    }

    /**
     * Constructs an <code>DateTime</code> object for the given date.
     *
     * @param year  the year
     * @param month <code>1..12</code>
     * @param day   <code>1..31</code>
     */

    public DateTime(int year, int month, int day) {

        this.ticks = dateToTicks(year, month, day);
    }

    /**
     * Constructs an <code>DateTime</code> object for the given date and time.
     *
     * @param year    the year
     * @param month   <code>1..12</code>
     * @param day     <code>1..31</code>
     * @param hour    <code>0..23</code>
     * @param minute  <code>0..59</code>
     * @param second  <code>0..59</code>
     */
    public DateTime(int year, int month, int day, int hour, int minute,
                    int second) {
        this.ticks = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
    }

    /**
     * Splits the day count into 400-, 100-, 4- and 1-year cycles. The cycle counts give the year,
     * and what is left gives the day, month or day of year. Assumes ticks are not negative.
     */
    private int datePart(int part) {
        // n = number of days since 1/1/0001
        int n = (int) (this.ticks / TICKS_PER_DAY);
        // y400 = number of whole 400-year periods since 1/1/0001
        int y400 = n / DAYS_PER_400_YEARS;
        // n = day number within 400-year period
        n -= y400 * DAYS_PER_400_YEARS;
        // y100 = number of whole 100-year periods within 400-year period
        int y100 = n / DAYS_PER_100_YEARS;
        // Last 100-year period has an extra day, so decrement result if 4
        if (y100 == 4) y100 = 3;
        // n = day number within 100-year period
        n -= y100 * DAYS_PER_100_YEARS;
        // y4 = number of whole 4-year periods within 100-year period
        int y4 = n / DAYS_PER_4_YEARS;
        // n = day number within 4-year period
        n -= y4 * DAYS_PER_4_YEARS;
        // y1 = number of whole years within 4-year period
        int y1 = n / DAYS_PER_YEAR;
        // Last year has an extra day, so decrement result if 4
        if (y1 == 4) y1 = 3;

        // The cycle counts are zero-based, so 1 is added. Day 0 gives year 1.
        if (part == YEAR_PART) {
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        }

        // n = day number within year
        n -= y1 * DAYS_PER_YEAR;
        if (part == DAY_OF_YEAR_PART) return n + 1;

        // Leap year calculation looks different from IsLeapYear since y1, y4,
        // and y100 are relative to year 1, not year 0
        boolean leapYear = y1 == 3 && (y4 != 24 || y100 == 3);
        // The leap table must match the year, or every date after February moves by one day.
        int[] days = leapYear ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        // All months have less than 32 days, so shifting n right gives a
        // conservative estimate for the month (the shift evaluates to n >> 6)
        int m = n >> 5 + 1;
        // m = 1-based month number
        while (n >= days[m]) ++m;
        if (part == MONTH_PART) return m;

        // Return 1-based day-of-month
        return n - days[m - 1] + 1;
    }

    /**
     * Returns the underlying tick value.
     *
     * @return the number of 100 nanosecond ticks since 1/1/0001
     */
    public long getTicks() {
        return this.ticks;
    }


    /**
     * Returns a <code>TimeSpan</code> whose tick value is the number of
     * whole days in the internal representation.
     *
     * @return the days in the internal representation
     */
    public TimeSpan toDays() {
        // Whole days only. The time of day is dropped by integer division.
        return new TimeSpan(this.ticks / TICKS_PER_DAY);
    }

    public DateTime toLocalTime() {
        return nowIn(null);
    }

    public int getYear() {
        return datePart(YEAR_PART);
    }

    public int getDayOfMonth() {
        return datePart(DAY_PART);
    }

    public int getMonth() {
        return datePart(MONTH_PART);
    }

    public int getDayOfYear() {
        return datePart(DAY_OF_YEAR_PART);
    }

    public int getHour() {
        // Time-of-day fields use the ticks left after whole days. For example, 37,230,000,000
        // ticks past midnight give 1:02:03.
        return (int) ((this.ticks / TICKS_PER_HOUR) % 24);
    }

    public int getMinute() {
        return (int) ((this.ticks / TICKS_PER_MINUTE) % 60);
    }

    public int getSecond() {
        return (int) ((this.ticks / TICKS_PER_SECOND) % 60);
    }

    public int getMillisecond() {
        return (int) ((this.ticks / TICKS_PER_MILLISECOND) % 1000);
    }


    public int compare(DateTime other) {
        return 0;
    }

    public String format(String format) {
        return null;
    }

    public DateTime addYears(int years) {
        return addMonths(years * 12);
    }


    public DateTime addMonths(int months) {
        return null;
    }

    public DateTime addDays(double days) {
        return addScaled(days, MILLIS_PER_DAY);
    }

    public DateTime addHours(double hours) {
       return addScaled(hours, MILLIS_PER_HOUR);
    }

    public DateTime addMinutes(double minutes) {
        return addScaled(minutes, MILLIS_PER_MINUTE);
    }


    public DateTime addSeconds(double seconds) {
        return addScaled(seconds, MILLIS_PER_SECOND);
    }

    public DateTime addMilliseconds(double milliseconds) {
        return addScaled(milliseconds, 1);
    }

    /**
     * Rounds value × scale to the nearest whole millisecond, with halves going away from zero. For
     * example, 0.0004 s gives 0.9, which truncates to 0 ms, and −0.0006 s gives −1.1, which
     * becomes −1 ms. Anything below a millisecond is lost.
     */
    private DateTime addScaled(double value, int scale) {

        return addTicks((long) ((value >= 0 ? 0.5 : -0.5) + value * scale) * TICKS_PER_MILLISECOND);
    }

    /**
     * No range check. A sum outside long wraps around silently.
     */
    public DateTime addTicks(long ticks) {
        return new DateTime(this.ticks + ticks);
    }

    public DateTime add(TimeSpan span) {
        return addTicks(span.ticks);
    }

    public static DateTime now() {
        return new DateTime(DAYS_TO_1970 * TICKS_PER_DAY + System.currentTimeMillis() * TICKS_PER_MILLISECOND);
    }

    public static DateTime nowIn(TimeZone tz) {
        return null;
    }

    /**
     * Out-of-range fields contribute 0 ticks, so the result is midnight rather than an error.
     */
    private static long timeToTicks(int hour, int minute, int second) {
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0
                && second < 60)
            return TimeSpan.timeToTicks(hour, minute, second);
        return 0;
    }

    private static long dateToTicks(int year, int month, int day) {

        // An invalid year, month or day gives 0 ticks, which is 1/1/0001 00:00.
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12) {
            int[] days = isLeapYear(year) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
            if (day >= 1 && day <= days[month] - days[month - 1]) {
                int y = year - 1;
                // Days before the year include leap days up to year − 1. For 1 March 2000: y =
                // 1999, 729635 + 499 − 19 + 4 = 730119, plus 60 days before March gives 730179.
                int n = y * 365 + y / 4 - y / 100 + y / 400 + days[month - 1]
                        + day - 1;
                // TICKS_PER_DAY is long, so the int day count is widened before the multiply.
                return n * TICKS_PER_DAY;
            }
        }
        return 0;

    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year and 1900 is not.
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }


    /**
     * month must be 1..12. Any other value indexes outside the table and throws.
     */
    public static int daysInMonth(int year, int month) {
        int[] days = isLeapYear(year) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        return days[month] - days[month - 1];
    }

}
