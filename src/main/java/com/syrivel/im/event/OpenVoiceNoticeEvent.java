package com.syrivel.im.event;

/**
 * Posted when a new message should play the notice sound; num is the unread count of the session.
 */
public class OpenVoiceNoticeEvent {

    public int num;

    public OpenVoiceNoticeEvent(int num) {
        this.num = num;
    }
}
