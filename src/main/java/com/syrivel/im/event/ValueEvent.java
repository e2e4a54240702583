/*
 * Wraps one int value in a public field set by the constructor.
 */
package com.syrivel.im.event;

public class ValueEvent {
    public int value;

    public ValueEvent(int value) {
        this.value = value;
    }
}
