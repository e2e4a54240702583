/*
 * Handles the confirm button of a TipDialog for the mine fragment: it opens OpenWalletActivity,
 * then dismisses the dialog passed in at construction.
 */
package com.syrivel.im.ui.fragment;

import android.content.Intent;

import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class MineOpenWalletListener implements TipDialog.SureClickListener {
    public final MineFragment fragment;
    public final TipDialog dialog;

    public MineOpenWalletListener(MineFragment mineFragment, TipDialog tipDialog) {
        this.fragment = mineFragment;
        this.dialog = tipDialog;
    }

    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        MineFragment mineFragment = this.fragment;
        // The context is getActivity(), unlike HomeOpenWalletListener, which uses the presenter's
        // context, so this needs the fragment to be attached.
        mineFragment.startActivity(new Intent(mineFragment.getActivity(), OpenWalletActivity.class));
        this.dialog.dismiss();
    }
}
