/*
 * Prints each traced event as "level tag message" on standard output, but only after
 * setDebug(true); until then every event is silently dropped.
 */
package com.prirator.support.v1.diagnostics;

public class ConsoleTraceListener implements TraceListener {

    private boolean debug = false;
    
    public ConsoleTraceListener setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
    
    @Override
    public void traceEvent(Trace tracer, int level, String tag, Object msg) {
        if (this.debug) {
            java.io.PrintStream out = System.out;
            out.println(java.text.MessageFormat.format("{0} {1} {2}", level, tag, msg));
        }
    }

}
