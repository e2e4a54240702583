/*
 * Validates the account text typed into an edit dialog. If it passes, the text goes with the
 * dialog to the activity's presenter; otherwise a toast explains the problem and nothing else
 * happens.
 */
package com.syrivel.im.ui.activity.center;

import android.text.TextUtils;

import com.syrivel.im.ui.widget.EditDialog;

public final class AccountEditListener implements EditDialog.OnDialogClickListener {
    public final EditDialog dialog;
    public final UserInfoActivity activity;

    public AccountEditListener(UserInfoActivity activity, EditDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm(String content) {
        UserInfoActivity activity = this.activity;
        EditDialog dialog = this.dialog;
        // The empty check trims, but the length bounds count the raw text, so spaces around it add
        // to the length. Both bounds are inclusive: 6 and 15 characters pass, 5 and 16 do not.
        if (TextUtils.isEmpty(content.trim())) {
            activity.toast("请输入账号");
        } else if (content.length() < 6) {
            activity.toast("账号至少输入6位");
        } else if (content.length() > 15) {
            activity.toast("账号不能超过15位");
        } else {
            activity.getPresenter().changeAccount(content, dialog);
        }
    }
}
