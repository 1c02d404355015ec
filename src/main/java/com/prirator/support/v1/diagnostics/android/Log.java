/*
 * Static facade that forwards every call to one shared LogTrace installed by warpLogTrace. That
 * method must run first: until then the field is null and every other method throws
 * NullPointerException. A later call replaces the instance for all callers. The i, e, w, v, d and
 * print methods map one-to-one onto LogTrace methods of the same names.
 */
package com.prirator.support.v1.diagnostics.android;

public class Log {

    private static LogTrace logTrace;

    /**
     * Passing -1 also switches on Android system-log output inside LogTrace.
     */
    public static final void setLevel(int level) {
        logTrace.setLogLevel(level);
    }

    public static final void warpLogTrace(LogTrace logTrace) {
        Log.logTrace = logTrace;
    }

    public static final void i(String tag, String msg) {
        logTrace.i(tag, msg);
    }

    public static final void i(String tag, Exception e) {
        logTrace.i(tag, e);
    }

    public static final void e(String tag, String msg) {
        logTrace.e(tag, msg);
    }

    public static final void e(String tag, Exception e) {
        logTrace.e(tag, e);
    }

    public static final void w(String tag, String msg) {
        logTrace.w(tag, msg);
    }

    public static final void w(String tag, Exception e) {
        logTrace.w(tag, e);
    }

    public static final void v(String tag, String msg) {
        logTrace.v(tag, msg);
    }

    public static final void v(String tag, Exception e) {
        logTrace.v(tag, e);
    }

    public static final void d(String tag, String msg) {
        logTrace.d(tag, msg);
    }

    public static final void d(String tag, Exception e) {
        logTrace.d(tag, e);
    }

    public static final void print(String tag, String msg) {
        logTrace.print(tag, msg);
    }

    public static final void print(String tag, Throwable e) {
        logTrace.print(tag, e);
    }

}
