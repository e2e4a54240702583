/*
 * Stateless Rx mapping step that deletes the stored messages of the given session, looked up by
 * its id, and emits true for the next step.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;
import rx.functions.Func1;

public final class SessionDeleteFunc implements Func1 {
    public static final SessionDeleteFunc INSTANCE = new SessionDeleteFunc();

    private SessionDeleteFunc() {
    }

    @Override
    public final Object call(Object sessionInfo) {
        SessionInfo info = (SessionInfo) sessionInfo;
        ChatDatabase.deleteMessagesBySession(info.id);
        return Boolean.TRUE;
    }
}
