/*
 * Receives each event's level, tag and message from a Trace.
 */
package com.prirator.support.v1.diagnostics;

public interface TraceListener {
    void traceEvent(Trace tracer, int level, String tag, Object msg);
}
