/*
 * On a child-view click in a bank-list row, shows a password popup anchored to the clicked view.
 * When a code is entered, it passes the code together with the row position to the activity's
 * unbindBank.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.ui.widget.PwdPopWindow;

import java.util.Objects;

public final class BankItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BankActivity activity;

    public BankItemClickListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BankActivity ctx = this.activity;
        Objects.requireNonNull(ctx);
        PwdPopWindow pwdPopWindow = new PwdPopWindow(ctx);
        pwdPopWindow.setOnCodeClickListener(code -> ctx.unbindBank(position, code));
        pwdPopWindow.showWithAmount(view, ctx.getWindow(), "", false);
    }
}
