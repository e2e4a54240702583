/*
 * Confirm action for an open-wallet prompt on the chat screen that starts OpenWalletActivity
 * through the ChatActivityRefHolder's activity and then dismisses the TipDialog passed to its
 * constructor.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class ChatOpenWalletDialogListenerAlt implements TipDialog.SureClickListener {
    public final ChatActivity.ChatActivityRefHolder listener;
    public final TipDialog dialog;

    public ChatOpenWalletDialogListenerAlt(ChatActivity.ChatActivityRefHolder chatActivityRefHolder, TipDialog tipDialog) {
        this.listener = chatActivityRefHolder;
        this.dialog = tipDialog;
    }

    @Override
    public final void onSure() {
        listener.activity.startActivity(new Intent(listener.activity, OpenWalletActivity.class));
        dialog.dismiss();
    }
}
