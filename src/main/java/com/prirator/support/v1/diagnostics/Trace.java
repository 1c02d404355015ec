/*
 * Routes trace events to registered listeners. The named level methods pass through a private
 * filter that drops events below the current priority. Kept events go to print, which hands the
 * tag and text to every listener. Exceptions are first turned into their full stack-trace text.
 * The listener list is copy-on-write, so adding a listener during delivery does not disturb the
 * loop already running.
 */
package com.prirator.support.v1.diagnostics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named trace that hands events at or above its priority to its listeners. Levels are the
 * android.util.Log priorities (2 verbose to 6 error); print() passes any level through unfiltered.
 */
public class Trace {

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private final String name;
    /**
     * Starts at VERBOSE, the lowest level, so nothing is dropped by default; e.g. priority WARN
     * (5) passes warnings and errors but drops info (4).
     */
    private int priority = VERBOSE;
    private final List<TraceListener> listeners = new CopyOnWriteArrayList<>();

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void addListener(TraceListener listener) {
        listeners.add(listener);
    }

    public void information(String tag, String msg) {
        trace(INFO, tag, msg);
    }

    public void information(String tag, Exception e) {
        trace(INFO, tag, e);
    }

    public void error(String tag, String msg) {
        trace(ERROR, tag, msg);
    }

    public void error(String tag, Exception e) {
        trace(ERROR, tag, e);
    }

    public void warning(String tag, String msg) {
        trace(WARN, tag, msg);
    }

    public void warning(String tag, Exception e) {
        trace(WARN, tag, e);
    }

    public void verbose(String tag, String msg) {
        trace(VERBOSE, tag, msg);
    }

    public void verbose(String tag, Exception e) {
        trace(VERBOSE, tag, e);
    }

    public void debug(String tag, String msg) {
        trace(DEBUG, tag, msg);
    }

    public void debug(String tag, Exception e) {
        trace(DEBUG, tag, e);
    }

    /**
     * Listeners are called in the order they were added, on the caller's thread.
     */
    public void print(int level, String tag, String msg) {
        for (TraceListener listener : listeners) {
            listener.traceEvent(this, level, tag, msg);
        }
    }

    /**
     * Like the text overload, this one skips the priority filter.
     */
    public void print(int level, String tag, Throwable throwable) {
        print(level, tag, stackTrace(throwable));
    }

    private void trace(int level, String tag, String msg) {
        // The comparison is inclusive, so an event at exactly the priority is delivered.
        if (level >= priority) {
            print(level, tag, msg);
        }
    }

    private void trace(int level, String tag, Throwable throwable) {
        if (level >= priority) {
            print(level, tag, stackTrace(throwable));
        }
    }

    private static String stackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // Captures the full printed trace, including any chained causes, as one string.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
