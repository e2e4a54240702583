/*
 * Carries a push payload as four strings: event, name, head and targetId.
 */
package com.syrivel.im.entity;

public class PushEntity {
    public String event;
    public String name;
    public String head;
    public String targetId;
}
