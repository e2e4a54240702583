/*
 * Pairs a long timestamp with an int type, both public and set by the constructor.
 */
package com.syrivel.im.event;

public class TimestampTypeEvent {
    public long timestamp;
    public int type;

    public TimestampTypeEvent(long timestamp, int type) {
        this.timestamp = timestamp;
        this.type = type;
    }
}
