/*
 * On confirm, finds the stored single-chat session with peer id -1, or builds one with a fixed
 * display name and the current time and saves it. It then opens the chat screen with that session.
 */
package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.content.Intent;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Objects;

public final class AboutCustomerServiceChatAction implements TipDialog.SureClickListener {
    public final AboutActivity activity;

    public AboutCustomerServiceChatAction(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        Activity ctx = this.activity;
        Objects.requireNonNull(ctx);
        // Matching on both the peer id and the SINGLE type is what makes later presses land on the
        // same saved session.
        SessionInfo info = ChatDatabase.findSession(-1L, SessionInfo.SINGLE);
        if (info == null) {
            info = new SessionInfo();
            info.toId = -1L;
            info.header = "";
            info.name = "在线客服";
            info.sessionType = SessionInfo.SINGLE;
            info.latelyTime = System.currentTimeMillis();
            info.userId = ConfigManager.currentInstance().getUserInfo().id;
            // The session is saved before the launch, so the chat screen always receives a session
            // that already exists in the database.
            ChatDatabase.saveEntity(info);
        }
        Intent toChat = new Intent(ctx, ChatActivity.class);
        toChat.putExtra("sessionInfo", info);
        // The activity captured at construction is the launch context, and it must not be null.
        ctx.startActivity(toChat);
    }
}
