// Stand-in for the Event of com.qingchen.lib, the app's base library (not served by any registry): an EventBus
// message, a code and optional data.
package com.qingchen.lib.util.eventbus;

public class Event {

    private String code;
    private Object data;

    public Event(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
