/*
 * Passes PermissionUtils' result on to PermissionHelper's flow. onGranted calls the caller's
 * PermissionCallback. onDenied never reaches the callback; it asks the helper to show its
 * go-to-settings tip with the stored display names and tip text.
 */
package com.syrivel.im.util;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Passes a grant to the PermissionCallback; a denial shows the go-to-settings tip.
 */
public final class PermissionCallbackAdapter implements PermissionUtils.SimpleCallback {
    private final PermissionHelper helper;
    private final String[] permissionNames;
    private final PermissionHelper.PermissionCallback callback;
    private final String tipText;

    public PermissionCallbackAdapter(PermissionHelper helper, String[] permissionNames, PermissionHelper.PermissionCallback callback, String tipText) {
        this.helper = helper;
        this.permissionNames = permissionNames;
        this.callback = callback;
        this.tipText = tipText;
    }

    @Override
    public void onGranted() {
        callback.onGranted();
    }

    @Override
    public void onDenied() {
        // The caller is not told about a denial; only the settings tip is shown.
        helper.showDenied(permissionNames, tipText);
    }
}
