/*
 * Asks for confirmation before a group manager is cancelled. A child-view click in the manager
 * list opens a TipDialog, and cancelManager runs with the clicked row's position only when that
 * dialog's confirm action fires.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.ui.widget.TipDialog;

public final class CancelManagerClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GroupSetManagerActivity activity;

    public CancelManagerClickListener(GroupSetManagerActivity groupSetManagerActivity) {
        this.activity = groupSetManagerActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        GroupSetManagerActivity activity = this.activity;
        TipDialog dialog = new TipDialog(activity);
        // The lambda captures the position at click time, so cancelManager gets the row that was
        // tapped even though it runs later, on confirm.
        dialog.setOnDialogClickListener(() -> activity.cancelManager(position));
        dialog.showTip("\u63d0\u793a", "\u786e\u5b9a\u53d6\u6d88\u7ba1\u7406\u5458", "\u53d6\u6d88", "\u786e\u5b9a");
    }
}
