/*
 * Holds a ChatActivity as a ChatDialog callback; the class body contains only that reference.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.ChatDialog;

public final class ChatActivityDialogListener implements ChatDialog.ChatDialogCallback {

    public final ChatActivity activity;

    public ChatActivityDialogListener(ChatActivity activity) {
        this.activity = activity;
    }
}
