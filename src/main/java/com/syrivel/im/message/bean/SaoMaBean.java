/*
 * Wraps one message string fixed at construction; with no setter, it cannot change afterward.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class SaoMaBean implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public SaoMaBean(String message) {
        this.message = message;
    }
}
