/*
 * Holds one EventBus for the process; getBus lazily falls back to EventBus.getDefault(), including
 * after setBus(null).
 */
package com.selmerix.core.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    private static EventBus bus;

    private EventBusHolder() {
    }

    public static void setBus(EventBus bus) {
        EventBusHolder.bus = bus;
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }

        return bus;
    }
}
