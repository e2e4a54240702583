/*
 * Handles the confirm button of a TipDialog for the home fragment by opening
 * AuthenticationActivity. Unlike HomeOpenWalletListener, it does not dismiss the dialog.
 */
package com.syrivel.im.ui.fragment;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class HomeAuthenticationListener implements TipDialog.SureClickListener {
    public final HomeFragment fragment;

    public HomeAuthenticationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        HomeFragment homeFragment = this.fragment;
        // The Intent's context comes from the presenter. HomeScanListener uses getActivity()
        // instead.
        homeFragment.startActivity(new Intent(homeFragment.getPresenter().getContext(), AuthenticationActivity.class));
    }
}
