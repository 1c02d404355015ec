package com.prirator.abizbest.app;

import com.google.common.eventbus.EventBus;

/**
 * Convenience api to access the event bus.
 */
public class EventBusHolder {

    /**
     * A single process-wide bus; every caller of getEventBus shares this instance.
     */
    private static EventBus eventBus = new EventBus();

    public static EventBus getEventBus(){
        return eventBus;
    }

}
