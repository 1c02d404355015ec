package sunset.gitcore.android;

/**
 * This structure represents a time interval in ticks. It has convenience
 * methods for conversions.
 */
public class TimeSpan {

    public static final long TICKS_PER_MILLISECOND = 10000L;
    public static final long TICKS_PER_SECOND = TICKS_PER_MILLISECOND * 1000L;
    public static final long TICKS_PER_MINUTE = TICKS_PER_SECOND * 60L;
    public static final long TICKS_PER_HOUR = TICKS_PER_MINUTE * 60L;
    public static final long TICKS_PER_DAY = TICKS_PER_HOUR * 24L;
    /**
     * Reciprocals used by the getTotal methods, so each total is one double multiply.
     */
    private static final double MILLIS_PER_TICK = 1.0 / TICKS_PER_MILLISECOND;
    private static final double SECONDS_PER_TICK = 1.0 / TICKS_PER_SECOND;

    private static final double MINUTES_PER_TICK = 1.0 / TICKS_PER_MINUTE;
    private static final double HOURS_PER_TICK = 1.0 / TICKS_PER_HOUR;
    private static final double DAYS_PER_TICK = 1.0 / TICKS_PER_DAY;
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    private static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    private static final long TICKS_PER_100_MILLIS = TICKS_PER_MILLISECOND * 100L;
    /**
     * Shared zero-length span.
     */
    public static final TimeSpan ZERO = new TimeSpan();
    protected long ticks;

    /**
     *
     * Constructs a new timespan of zero duration.
     */
    public TimeSpan() {
        this(0L);
    }

    public TimeSpan(long ticks) {
        this.ticks = ticks;
    }

    /**
     * Constructs a timespan with the given hours, minutes, and second.
     */
    public TimeSpan(int hours, int minutes, int seconds) {
        this.ticks = timeToTicks(hours, minutes, seconds);
    }

    /**
     * Delegates to the five-argument constructor with zero milliseconds.
     */
    public TimeSpan(int days, int hours, int minutes, int seconds) {
        this(days, hours, minutes, seconds, 0);
    }

    /**
     * Accepts days, hours, minutes, seconds, and milliseconds; the tick
     * count stays zero.
     */
    public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) {
    }

    public long getTicks() {
        return this.ticks;
    }

    public int getDays() {
        // Integer division truncates toward zero, so negative spans give negative parts.
        return (int) (this.ticks / TICKS_PER_DAY);
    }

    public int getHours() {
        return (int) ((this.ticks / TICKS_PER_HOUR) % 24);
    }

    public int getMinutes() {
        return (int) ((this.ticks / TICKS_PER_MINUTE) % 60);
    }

    public int getSeconds() {
        return (int) ((this.ticks / TICKS_PER_SECOND) % 60);
    }

    public int getMilliseconds() {
        return (int) ((this.ticks / TICKS_PER_MILLISECOND) % 1000);
    }

    public double getTotalDays() {
        return this.ticks * DAYS_PER_TICK;
    }

    public double getTotalHours() {
        return this.ticks * HOURS_PER_TICK;
    }

    public double getTotalMinutes() {
        return this.ticks * MINUTES_PER_TICK;
    }

    public double getTotalSeconds() {
        return this.ticks * SECONDS_PER_TICK;
    }

    public double getTotalMilliseconds() {
        return this.ticks * MILLIS_PER_TICK;
    }


    /**
     * Adds two time spans.
     *
     * @return A new <code>TimeSpan</code> instance with this instance's tick
     *         count added to <code>other.ticks</code>.
     */
    public TimeSpan add(TimeSpan other) {
        return new TimeSpan(this.ticks + other.ticks);
    }

    /**
     * Constructs and returns a new <code>TimeSpan</code> with the absolute
     * value of the tick duration of this time span.
     *
     * @return a new <code>TimeSpan</code>
     */
    public TimeSpan abs() {
        return new TimeSpan(this.ticks >= 0L ? this.ticks : -this.ticks);
    }

    /**
     * Subtracts two time spans.
     *
     * @return A new <code>TimeSpan</code> instance with <code>other.ticks</code>
     *         subtracted from this instance's tick count.
     */
    public TimeSpan subtract(TimeSpan other) {
        long difference = this.ticks - other.ticks;
        return new TimeSpan(difference);

    }

    /**
     * Constructs and returns a new <code>TimeSpan</code> with the same absolute
     * value but negated sign.
     *
     * @return a new <code>TimeSpan</code>
     */
    public TimeSpan negate() {
        return new TimeSpan(-this.ticks);
    }

    private static TimeSpan fromScaled(double value, int scale) {
        double offset = value >= 0 ? 0.5 : -0.5;
        // Same rounding as DateTime: half away from zero, to a whole millisecond. For example,
        // fromSeconds(1.2345) gives 1235 ms, which is 12,350,000 ticks.
        return new TimeSpan((long) (offset + value * scale) * TICKS_PER_MILLISECOND);
    }


    protected static long timeToTicks(int hour, int minute, int second) {
        // The long literals keep the sum in long arithmetic. For example, 1:02:03 is 3723 s, which
        // is 37,230,000,000 ticks.
        return ((hour * 3600L) + (minute * 60L) + second) * TICKS_PER_SECOND;
    }


    /**
     * Constructs a <code>TimeSpan</code> object for the given number of days.
     *
     * @param value the number of days to use in the internal representation
     * @return a <code>TimeSpan</code> instance with the given number of days
     *         in the internal representation
     */
    public static TimeSpan fromDays(double value) {
        return fromScaled(value, MILLIS_PER_DAY);
    }

    /**
     * Constructs a <code>TimeSpan</code> object for the given number of hours.
     *
     * @param value the number of hours to use in the internal representation
     * @return a <code>TimeSpan</code> instance with the given number of hours
     *         in the internal representation
     */
    public static TimeSpan fromHours(double value) {
        return fromScaled(value, MILLIS_PER_HOUR);
    }

    /**
     * Constructs a <code>TimeSpan</code> object for the given number of
     * milliseconds.
     *
     * @param value the number of milliseconds to use in the internal
     *              representation
     * @return a <code>TimeSpan</code> instance with the given number of
     *         milliseconds in the internal representation
     */
    public static TimeSpan fromMilliseconds(double value) {
        return fromScaled(value, 1);
    }

    /**
     * Constructs a <code>TimeSpan</code> object for the given number of
     * minutes.
     *
     * @param value the number of minutes to use in the internal representation
     * @return a <code>TimeSpan</code> instance with the given number of minutes
     *         in the internal representation
     */
    public static TimeSpan fromMinutes(double value) {
        return fromScaled(value, MILLIS_PER_MINUTE);
    }

    /**
     * Constructs a <code>TimeSpan</code> object for the given number of
     * seconds.
     *
     * @param value the number of seconds to use in the internal representation
     * @return a <code>TimeSpan</code> instance with the given number of seconds
     *         in the internal representation
     */
    public static TimeSpan fromSeconds(double value) {
        return fromScaled(value, MILLIS_PER_SECOND);
    }

    /**
     * Constructs a <code>TimeSpan</code> object for the given number of ticks.
     *
     * @param value the number of ticks to use in the internal representation
     * @return a <code>TimeSpan</code> instance with the given number of ticks
     *         in the internal representation
     */
    public static TimeSpan fromTicks(long value) {
        // Exact. No rounding, unlike the double-based factories.
        return new TimeSpan(value);
    }

}
