/*
 * Wraps one boolean flag, which is false unless passed to the constructor.
 */
package com.syrivel.im.event;

public class FlagEvent {

    public boolean flag = false;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public FlagEvent() {

    }
}
