/*
 * Checks that a Trace passes its listeners only events at or above the set priority, while print
 * reaches them at any level, and that a Throwable arrives as stack trace text.
 */
package com.prirator.support.v1.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TraceTest {

    @Test
    public void passesOnlyLevelsAtOrAbovePriorityButPrintAlways() {
        final List<String> events = new ArrayList<>();
        Trace trace = new Trace("log");
        trace.addListener((tracer, level, tag, msg) -> events.add(level + " " + tag + " " + msg));
        trace.setPriority(6);

        trace.warning("T", "dropped");
        trace.debug("T", "dropped");
        trace.error("T", "kept");
        trace.print(-1, "T", "crash");
        assertEquals(List.of("6 T kept", "-1 T crash"), events);

        events.clear();
        // At priority -1 verbose passes, logged as level 2, with the exception's class, message
        // and stack frames in the text.
        trace.setPriority(-1);
        trace.verbose("T", new IllegalStateException("boom"));
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("2 T java.lang.IllegalStateException: boom"));
        assertTrue(events.get(0).contains("at com.prirator.support.v1.diagnostics.TraceTest"));
    }
}
