package com.syrivel.im.event;

/**
 * Posted when a group notice arrives: who started it (or the system), its content and the session.
 */
public class GroupNoticeEvent {

    private boolean startIsSystem;
    private String startName;
    private String content;
    private long sessionId;

    public boolean isStartIsSystem() {
        return startIsSystem;
    }

    public void setStartIsSystem(boolean startIsSystem) {
        this.startIsSystem = startIsSystem;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
