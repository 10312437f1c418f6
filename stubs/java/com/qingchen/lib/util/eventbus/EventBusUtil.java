// Stand-in for the EventBusUtil of com.qingchen.lib, the app's base library (not served by any registry):
// EventBus's default bus.
package com.qingchen.lib.util.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
