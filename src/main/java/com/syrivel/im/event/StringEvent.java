/*
 * Wraps one String in a public text field set by the constructor.
 */
package com.syrivel.im.event;

public class StringEvent {

    public String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
