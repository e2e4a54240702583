/*
 * On a child-view click in a blacklist row, shows a confirmation dialog, and asks the activity to
 * remove the entry at that position only if the user confirms.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class BlackListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BlackListActivity activity;

    public BlackListItemClickListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BlackListActivity ctx = this.activity;
        Objects.requireNonNull(ctx);
        TipDialog tipDialog = new TipDialog(ctx);
        // Removal runs only from this confirm callback, which uses the row position captured at
        // click time.
        tipDialog.setOnDialogClickListener(() -> ctx.removeFromBlackList(position));
        tipDialog.showTip("提示", "是否移除黑名单", "取消", "确定");
    }
}
