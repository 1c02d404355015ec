/*
 * Passes each event to android.util.Log.println, using the event's level as the priority, but only
 * after setOutput(true); LogTrace turns this on when its level is set to -1.
 */
package com.prirator.support.v1.diagnostics.android;

import com.prirator.support.v1.diagnostics.Trace;
import com.prirator.support.v1.diagnostics.TraceListener;

public class LogTraceListener implements TraceListener {

    private boolean output = false;

    public LogTraceListener setOutput(boolean output) {
        this.output = output;
        return this;
    }

    @Override
    public void traceEvent(Trace tracer, int level, String tag, Object msg) {
        if (output) {
            // 输出到android系统日志
            android.util.Log.println(level, tag, msg.toString());
        }
    }

}
