/*
 * Wraps one String in a public text field set by the constructor.
 */
package com.syrivel.im.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
