/*
 * Pairs a SessionInfo with an isInit boolean, both set through the constructor.
 */
package com.syrivel.im.event;

import com.syrivel.im.entity.SessionInfo;

public class SessionEvent {

    public SessionInfo session;

    public boolean isInit;

    public SessionEvent(SessionInfo session, boolean isInit) {
        this.session = session;
        this.isInit = isInit;
    }
}
