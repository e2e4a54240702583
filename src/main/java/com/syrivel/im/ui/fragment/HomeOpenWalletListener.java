/*
 * Handles the confirm button of a TipDialog for the home fragment: it opens OpenWalletActivity and
 * then closes the dialog it was built with.
 */
package com.syrivel.im.ui.fragment;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class HomeOpenWalletListener implements TipDialog.SureClickListener {
    public final HomeFragment fragment;
    public final TipDialog dialog;

    public HomeOpenWalletListener(HomeFragment homeFragment, TipDialog tipDialog) {
        this.fragment = homeFragment;
        this.dialog = tipDialog;
    }

    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.startActivity(new Intent(homeFragment.getPresenter().getContext(), OpenWalletActivity.class));
        // The dialog is dismissed only after startActivity has been called, so the tip is gone
        // when the user comes back.
        this.dialog.dismiss();
    }
}
