/*
 * Confirm handler for an edit dialog opened from ChatActivity. It submits the entered text to the
 * presenter as an "accountSearch" form for the current friend, then dismisses the dialog.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.EditDialog;

public final class AccountSearchListener implements EditDialog.OnDialogClickListener {

    public final ChatActivity.ChatActivityRefHolder holder;
    public final EditDialog dialog;

    public AccountSearchListener(ChatActivity.ChatActivityRefHolder holder, EditDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm(String searchStr) {
        ChatActivity activity = holder.activity;
        EditDialog tipDialog = dialog;

        // The friend's numeric userId becomes a string by concatenation, and the friend's account
        // is sent as the last argument.
        activity.getPresenter().submitForm(activity.friendContact.userId + "", searchStr, "accountSearch", activity.friendContact.account);
        tipDialog.dismiss();
    }
}
