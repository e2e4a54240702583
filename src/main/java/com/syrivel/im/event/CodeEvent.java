/*
 * Holds one public int code, set by the constructor and still writable.
 */
package com.syrivel.im.event;

public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
