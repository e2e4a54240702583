/*
 * Confirm handler for the first open-wallet prompt, shown from FindPayPwdActivity.initWidget. It
 * launches OpenWalletActivity for a result under request code 17, the value onActivityResult
 * tests.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;

public final class OpenWalletPromptListener implements TipDialog.SureClickListener {

    public OpenWalletPromptListener(FindPayPwdActivity activity) {
        this.activity = activity;
    }

    public final FindPayPwdActivity activity;

    @Override
    public final void onSure() {
        FragmentActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Using startActivityForResult rather than startActivity is what brings control back to
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, OpenWalletActivity.class), 17);
    }

}
