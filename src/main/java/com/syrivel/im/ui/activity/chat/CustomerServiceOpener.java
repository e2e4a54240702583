/*
 * Confirmation handler that opens a chat for the single-chat session stored under toId -1. When no
 * such session exists, it first creates and saves one, then starts ChatActivity with it as the
 * "sessionInfo" extra.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

public final class CustomerServiceOpener implements TipDialog.SureClickListener {
    public final SystemMessageActivity activity;

    public CustomerServiceOpener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        // Lookup and creation both use toId -1 with SINGLE, so after the first save, later
        // confirmations find and reuse the same record instead of adding another.
        SessionInfo info = ChatDatabase.findSession(-1L, SessionInfo.SINGLE);
        if (info == null) { //不存在会话数据
            info = new SessionInfo();
            info.toId = -1L;
            info.header = "";
            info.name = "在线客服";
            info.sessionType = SessionInfo.SINGLE;
            info.latelyTime = System.currentTimeMillis();
            info.userId = ConfigManager.currentInstance().getUserInfo().id;
            ChatDatabase.saveEntity(info);
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("sessionInfo", info);
        activity.startActivity(intent);
    }
}
