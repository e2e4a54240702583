package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.util.ChatDatabase;

/**
 * The position indexes activity.messageList and must still point at the same message when run
 * executes.
 */
public final class ResendMessageRunnable implements Runnable {
    public final ChatActivity.ChatActivityRefHolder.Holder holder;
    public final int position;

    public ResendMessageRunnable(ChatActivity.ChatActivityRefHolder.Holder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    // Marks the message as sending again, stores it, refreshes the list and resends it
    @Override
    public final void run() {
        holder.refHolder.activity.messageList.get(position).sendState = MessageInfo.SendType.SENDING;
        // The database update and the list refresh come before sendMessage, so both already hold
        // the reset sendState when sending starts.
        ChatDatabase.saveEntity(holder.refHolder.activity.messageList.get(position));
        holder.refHolder.activity.chatAdapter.setNewData(holder.refHolder.activity.messageList);
        MessageProcessor.getInstance().sendMessage(holder.refHolder.activity.messageList.get(position));
    }
}
