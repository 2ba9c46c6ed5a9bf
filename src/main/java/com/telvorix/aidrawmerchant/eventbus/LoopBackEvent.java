package com.telvorix.aidrawmerchant.eventbus;

/**
 * An EventBus event carrying one of the LoopBackEventType action codes.
 */
public class LoopBackEvent implements LoopBackEventType {
    private final int eventType;

    public LoopBackEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
