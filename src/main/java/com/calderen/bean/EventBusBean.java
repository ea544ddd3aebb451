/*
 * Immutable event for EventBus. Subscribers such as FloatWindow match on the type string, and the
 * payload may be any object.
 */
package com.calderen.bean;

public class EventBusBean {
    private final String type;
    private final Object object;

    public EventBusBean(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
