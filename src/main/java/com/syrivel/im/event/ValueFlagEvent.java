/*
 * Holds an int value and a boolean flag; the one-argument constructor leaves flag false.
 */
package com.syrivel.im.event;

public class ValueFlagEvent {

    public int value;

    public boolean flag = false;

    public ValueFlagEvent(int value) {
        this.value = value;
    }

    public ValueFlagEvent(boolean flag, int value) {
        this.value = value;
        this.flag = flag;
    }
}
