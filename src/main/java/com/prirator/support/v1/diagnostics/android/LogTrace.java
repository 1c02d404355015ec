/*
 * Wraps a named Trace that starts at priority 6 and has up to two sinks. One sink writes to the
 * Android system log and stays silent until the level is set to -1. The other writes files, with
 * 7-day retention, into the app's external files directory for the trace's name, and is added only
 * when external storage is mounted. Logging calls map i, e, w, v and d onto Trace's information,
 * error, warning, verbose and debug, and print passes level -1 to Trace.print.
 */
package com.prirator.support.v1.diagnostics.android;

import android.content.Context;
import android.os.Environment;

import com.prirator.support.v1.diagnostics.FileTraceListener;
import com.prirator.support.v1.diagnostics.Trace;

public final class LogTrace {

    private Trace logTrace;
    private LogTraceListener androidLogTrace;
    private FileTraceListener fileLogTrace;
    private Context logContext;
    private String logFilePath;

    public LogTrace(String name, Context context) {

        logTrace = new Trace(name);
        logContext = context;
        logTrace.setPriority(6);

        // Android System Log
        androidLogTrace = new LogTraceListener();
        // Always registered, but it produces no output until setOutput(true) is called.
        logTrace.addListener(androidLogTrace);

        // File System Log
        if (isExternalStorageWritable()) {
            // When storage isn't mounted, fileLogTrace and logFilePath stay null, so
            // setRollingDays does nothing and getLogFilePath returns null.
            logFilePath = logContext.getExternalFilesDir(logTrace.getName()).getAbsolutePath();
            // The cleanup pass starts inside this constructor with the 7-day window, so a later
            // setRollingDays only counts if that pass hasn't yet read the field.
            fileLogTrace = new FileTraceListener(logFilePath, 7);
            logTrace.addListener(fileLogTrace);
        }
    }

    public LogTrace setLogLevel(int level) {
        logTrace.setPriority(level);

        /* 级别为 -1 时开启系统日志输出 */
        if (-1 == level) {
            // Output stays on afterwards; no other level switches it back off.
            androidLogTrace.setOutput(true);
        }

        return this;
    }

    public LogTrace setRollingDays(int days) {
        if (fileLogTrace != null) {
            fileLogTrace.setRollingDays(days);
        }
        return this;
    }

    public int getLogLevel() {
        return logTrace.getPriority();
    }

    public Context getLogContext() {
        return logContext;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public void i(String tag, String msg) {
        logTrace.information(tag, msg);
    }

    public void i(String tag, Exception e) {
        logTrace.information(tag, e);
    }

    public void e(String tag, String msg) {
        logTrace.error(tag, msg);
    }

    public void e(String tag, Exception e) {
        logTrace.error(tag, e);
    }

    public void w(String tag, String msg) {
        logTrace.warning(tag, msg);
    }

    public void w(String tag, Exception e) {
        logTrace.warning(tag, e);
    }

    public void v(String tag, String msg) {
        logTrace.verbose(tag, msg);
    }

    public void v(String tag, Exception e) {
        logTrace.verbose(tag, e);
    }

    public void d(String tag, String msg) {
        logTrace.debug(tag, msg);
    }

    public void d(String tag, Exception e) {
        logTrace.debug(tag, e);
    }

    public void print(String tag, String msg) {
        logTrace.print(-1, tag, msg);
    }

    public void print(String tag, Throwable throwable) {
        logTrace.print(-1, tag, throwable);
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts; a read-only mount has a different state string and
        // returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

}
