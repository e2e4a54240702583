/*
 * Adapter for conversation search results. Each row picks its icon by session type and then shows
 * the session name.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ImageLoader;

/**
 * 搜索会话
 */
public class ChatSearchChatAdapter extends BaseQuickAdapter<SessionInfo, BaseViewHolder> {

    public ChatSearchChatAdapter() {
        super(R.layout.item_chat_search_chat, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SessionInfo sessionInfo) {
        // Shared by every branch below; a session type outside the three handled cases leaves this
        // image as it was last bound.
        ImageView userIcon = (ImageView) helper.getView(R.id.img);
        switch (sessionInfo.sessionType) {
            case SessionInfo.SINGLE:
                // A single chat whose toId is -1 shows the fixed customer-service drawable instead
                // of a loaded avatar.
                if (sessionInfo.toId == -1) {
                    ImageLoader.loadResource(helper.itemView.getContext(), R.drawable.ic_customer_service, userIcon);
                } else {
                    ImageLoader.loadAvatar(helper.itemView.getContext(), sessionInfo.header, userIcon);
                }
                break;
            case SessionInfo.GROUP:
                // Group sessions load through the group-avatar loader, not the single-user one.
                ImageLoader.loadGroupAvatar(helper.itemView.getContext(), sessionInfo.header, userIcon);
                break;
            case SessionInfo.SYSTEM:
                ImageLoader.loadResource(helper.itemView.getContext(), R.mipmap.ic_system_message, userIcon);
                break;
        }
        // Set after the switch, so the name is filled for every session type, including unhandled
        // ones.
        helper.setText(R.id.name, sessionInfo.name);
    }
}
