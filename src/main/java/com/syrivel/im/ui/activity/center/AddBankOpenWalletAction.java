/*
 * On confirm, launches the wallet-opening screen for a result with request code 17. The bank
 * screen's onActivityResult must check that same code to react when the user returns.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class AddBankOpenWalletAction implements TipDialog.SureClickListener {
    public final AddBankActivity activity;

    public AddBankOpenWalletAction(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        FragmentActivity ctx = this.activity;
        Objects.requireNonNull(ctx);
        ctx.startActivityForResult(new Intent(ctx, OpenWalletActivity.class), 17);
    }
}
