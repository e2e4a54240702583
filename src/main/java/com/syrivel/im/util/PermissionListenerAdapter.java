/*
 * Passes PermissionUtils' result on to a PermissionListener. Grants and denials both reach the
 * listener, and a denial also shows PermissionHelper's go-to-settings tip with the stored names
 * and tip text.
 */
package com.syrivel.im.util;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Passes a grant or a denial to the PermissionListener; a denial also shows the go-to-settings tip.
 */
public final class PermissionListenerAdapter implements PermissionUtils.SimpleCallback {
    private final PermissionHelper helper;
    private final String[] permissionNames;
    private final PermissionHelper.PermissionListener listener;
    private final String tipText;

    public PermissionListenerAdapter(PermissionHelper helper, String[] permissionNames, PermissionHelper.PermissionListener listener, String tipText) {
        this.helper = helper;
        this.permissionNames = permissionNames;
        this.listener = listener;
        this.tipText = tipText;
    }

    @Override
    public void onGranted() {
        listener.onGranted();
    }

    @Override
    public void onDenied() {
        // The listener hears about the denial before the tip is built, so it is told even when no
        // activity can host the dialog.
        listener.onDenied();
        helper.showDenied(permissionNames, tipText);
    }
}
