/*
 * Permission callback for the add-friend screen that opens ScanActivity once permission is
 * granted; only the granted case is handled here.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.ui.activity.ScanActivity;
import com.syrivel.im.util.PermissionHelper;

public final class ScanNavigationListener implements PermissionHelper.PermissionCallback {
    public final AddFriendActivity activity;

    public ScanNavigationListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public final void onGranted() {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }
}
