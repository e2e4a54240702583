/*
 * Stateless Rx consumer that deletes the given session's row by its id; sharing one instance works
 * because it holds no fields. The input must be a SessionInfo, or the cast throws.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;
import rx.functions.Action1;

public final class SessionRemoveAction implements Action1 {
    public static final SessionRemoveAction INSTANCE = new SessionRemoveAction();

    private SessionRemoveAction() {
    }

    @Override
    public final void call(Object sessionInfo) {
        SessionInfo info = (SessionInfo) sessionInfo;
        ChatDatabase.deleteSession(info.id);
    }
}
