package com.prirator.abizbest.app;

import com.google.common.eventbus.EventBus;

/**
 * The process-wide event bus, the same one EventBusHolder gives.
 */
public class AppEventBus {

    public static EventBus getInstance() {
        // Delegates on every call, so this bus and EventBusHolder's never differ.
        return EventBusHolder.getEventBus();
    }
}
