/*
 * Carries a push payload as strings: event, fUserId, friendHead and friendName.
 */
package com.syrivel.im.entity;

public class PushMessageEntity {
    //chatAndPick
    public String event;
    public String fUserId;
    public String friendHead;
    public String friendName;
}
