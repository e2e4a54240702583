/*
 * Tip-dialog confirm handler that retries a runtime permission request through PermissionUtils.
 * The system permission strings drive the request itself. The display names, callback and tip text
 * are used only to build the result adapter. All arrays are stored by reference, so changes the
 * caller makes before confirm affect the request.
 */
package com.syrivel.im.util;

import com.blankj.utilcode.util.PermissionUtils;
import com.syrivel.im.ui.widget.TipDialog;

public final class PermissionGrantAction implements TipDialog.SureClickListener {
    public final PermissionHelper helper;
    public final String[] permissions;
    public final String[] permissionNames;
    public final PermissionHelper.PermissionCallback callback;
    public final String tipText;

    public PermissionGrantAction(PermissionHelper permissionHelper, String[] permissions, String[] permissionNames, PermissionHelper.PermissionCallback permissionCallback, String tipText) {
        this.helper = permissionHelper;
        this.permissions = permissions;
        this.permissionNames = permissionNames;
        this.callback = permissionCallback;
        this.tipText = tipText;
    }

    /**
     * Same flow as PermissionRationaleAction, but results go to a PermissionCallbackAdapter. Both
     * callback and rationale are set before request() starts the request.
     */
    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        PermissionUtils permissionUtils = PermissionUtils.permission(this.permissions);
        // A new adapter is built on every confirm, so each request reports to its own adapter
        // instance.
        permissionUtils.callback(new PermissionCallbackAdapter(this.helper, this.permissionNames, this.callback, this.tipText));
        permissionUtils.rationale(PermissionRequestHook.INSTANCE);
        permissionUtils.request();
    }
}
