/*
 * Confirm action for a TipDialog on the chat screen: it opens AuthenticationActivity from the
 * activity reached through the ChatActivityRefHolder and does not dismiss the dialog itself.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class ChatAuthDialogListener implements TipDialog.SureClickListener {
    public final ChatActivity.ChatActivityRefHolder listener;

    public ChatAuthDialogListener(ChatActivity.ChatActivityRefHolder chatActivityRefHolder) {
        this.listener = chatActivityRefHolder;
    }

    @Override
    public final void onSure() {
        listener.activity.startActivity(new Intent(listener.activity, AuthenticationActivity.class));
    }
}
