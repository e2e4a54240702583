/*
 * Once the permission request succeeds, starts ScanActivity from the home fragment.
 */
package com.syrivel.im.ui.fragment;

import android.content.Intent;

import com.syrivel.im.ui.activity.ScanActivity;
import com.syrivel.im.util.PermissionHelper;

public final class HomeScanListener implements PermissionHelper.PermissionCallback {
    public final HomeFragment fragment;

    public HomeScanListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.syrivel.im.util.PermissionHelper.PermissionCallback
    public final void onGranted() {
        HomeFragment homeFragment = this.fragment;
        // The context is getActivity(), so this must run while the fragment is attached to its
        // activity.
        homeFragment.startActivity(new Intent(homeFragment.getActivity(), ScanActivity.class));
    }
}
