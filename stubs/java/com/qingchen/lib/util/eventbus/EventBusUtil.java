/*
 * Stand-in for the EventBusUtil of com.qingchen.lib, the app's base library (not served by any
 * registry): posts Events on, and (un)registers subscribers with, EventBus's default bus.
 */
package com.qingchen.lib.util.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
