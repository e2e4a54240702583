/*
 * Checks a nickname typed into an EditDialog and passes it, with the dialog, to the
 * UserInfoActivity presenter only when it passes every rule.
 */
package com.syrivel.im.ui.activity.center;

import android.text.TextUtils;

import com.syrivel.im.ui.widget.EditDialog;

public final class NicknameInputListener implements EditDialog.OnDialogClickListener {
    public final UserInfoActivity activity;
    public final EditDialog dialog;

    public NicknameInputListener(UserInfoActivity activity, EditDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm(String info) {
        UserInfoActivity activity = this.activity;
        EditDialog dialog = this.dialog;
        // The checks run in order and only the first failing rule's toast shows; an unchanged name
        // just closes the dialog. A null info that differs from the current text would reach trim,
        // so info must be non-null. A 16-character name passes the empty check and then fails the
        // length check.
        if (TextUtils.equals(info, activity.nickname.getText().toString())) {
            dialog.dismiss();
        } else if (TextUtils.isEmpty(info.trim())) {
            activity.toast("请输入昵称");
        } else if (info.length() > 15) {
            activity.toast("昵称不能超过15个字符");
        } else if ("在线客服".equals(info)) {
            activity.toast("该昵称禁止使用");
        } else {
            activity.getPresenter().changeNickname(info, dialog);
        }
    }
}
