package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Objects;

/**
 * Confirm handler that opens the online customer service chat from SystemMessageActivity.
 */
public final class OnlineServiceListener implements TipDialog.SureClickListener {
    public final SystemMessageActivity $activity;

    public OnlineServiceListener(SystemMessageActivity systemMessageActivity) {
        this.$activity = systemMessageActivity;
    }

    @Override
    public final void onSure() {
        SystemMessageActivity systemMessageActivity = this.$activity;
        Objects.requireNonNull(systemMessageActivity);
        // the online customer service session uses the id -1
        long serviceUserId = -1L;
        SessionInfo findSession = ChatDatabase.findSession(serviceUserId, SessionInfo.SINGLE);
        // The session is created and saved only once. Later confirms reuse the stored one.
        if (findSession == null) {
            findSession = new SessionInfo();
            findSession.toId = serviceUserId;
            findSession.header = "";
            findSession.name = "在线客服";
            findSession.sessionType = SessionInfo.SINGLE;
            findSession.latelyTime = System.currentTimeMillis();
            findSession.userId = ConfigManager.currentInstance().getUserInfo().id;
            ChatDatabase.saveEntity(findSession);
        }
        // Unlike the send button on the profile screen, this leaves the calling activity open.
        Intent intent = new Intent(systemMessageActivity, ChatActivity.class);
        intent.putExtra("sessionInfo", findSession);
        systemMessageActivity.startActivity(intent);
    }
}
