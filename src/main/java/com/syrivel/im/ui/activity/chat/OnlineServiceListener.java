/*
 * Handles confirmation of a tip dialog shown from SystemMessageActivity by opening the single chat
 * with the online customer-service account, looking up its stored session and creating and saving
 * one first if none exists.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Objects;

public final class OnlineServiceListener implements TipDialog.SureClickListener {
    public final SystemMessageActivity activity;

    public OnlineServiceListener(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    @Override
    public final void onSure() {
        SystemMessageActivity systemMessageActivity = this.activity;
        // A null activity fails here with NullPointerException, before any database work.
        Objects.requireNonNull(systemMessageActivity);
        // the online customer service session uses the id -1
        long serviceUserId = -1L;
        SessionInfo session = ChatDatabase.findSession(serviceUserId, SessionInfo.SINGLE);
        // The session is created only once; later confirmations reuse the stored one.
        if (session == null) {
            session = new SessionInfo();
            session.toId = serviceUserId;
            // The service account has no avatar, so the header stays empty.
            session.header = "";
            session.name = "在线客服";
            session.sessionType = SessionInfo.SINGLE;
            session.latelyTime = System.currentTimeMillis();
            session.userId = ConfigManager.currentInstance().getUserInfo().id;
            ChatDatabase.saveEntity(session);
        }
        Intent intent = new Intent(systemMessageActivity, ChatActivity.class);
        intent.putExtra("sessionInfo", session);
        // The system message page is not finished, so Back from the chat returns to it.
        systemMessageActivity.startActivity(intent);
    }
}
