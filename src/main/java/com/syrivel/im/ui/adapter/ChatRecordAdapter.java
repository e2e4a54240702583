/*
 * List adapter for chat search results. Each row shows the sender's avatar, nickname, time and the
 * text of a message.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.util.ImageLoader;

public class ChatRecordAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public ChatRecordAdapter() {
        super(R.layout.item_chat_record, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo messageInfo) {
        ImageLoader.loadAvatar(helper.itemView.getContext(), messageInfo.header, (ImageView) helper.getView(R.id.header));
        // Message content is a JSON string parsed into a TextBean on every bind, and only its
        // content field is displayed as the message text.
        MessageInfo.TextBean textBean = new Gson().fromJson(messageInfo.content, MessageInfo.TextBean.class);
        helper.setText(R.id.title, messageInfo.nickname);
        helper.setText(com.belletor.im.R.id.message, textBean.content);
        helper.setText(R.id.time, messageInfo.time);
    }
}
