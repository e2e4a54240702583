package com.syrivel.im.event;

/**
 * Posted when a group's info changed and should be reloaded; id is the group id.
 */
public class GroupInfoNotifyEvent {

    public long id;

    public GroupInfoNotifyEvent(long id) {
        this.id = id;
    }
}
