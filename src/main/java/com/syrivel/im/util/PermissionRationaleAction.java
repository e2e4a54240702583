package com.syrivel.im.util;

import com.blankj.utilcode.util.PermissionUtils;
import com.syrivel.im.ui.widget.TipDialog;

public final class PermissionRationaleAction implements TipDialog.SureClickListener {
    public final PermissionHelper helper;
    public final String[] permissions;
    public final String[] permissionNames;
    public final PermissionHelper.PermissionListener listener;
    public final String tipText;

    public PermissionRationaleAction(PermissionHelper permissionHelper, String[] permissions, String[] permissionNames, PermissionHelper.PermissionListener permissionListener, String tipText) {
        this.helper = permissionHelper;
        this.permissions = permissions;
        this.permissionNames = permissionNames;
        this.listener = permissionListener;
        this.tipText = tipText;
    }

    /**
     * On confirm, starts a fresh request for the same permissions. Results go to a
     * PermissionListenerAdapter carrying the display names and tip text. Both callback and rationale are set
     * before request() starts the request.
     */
    @Override // com.syrivel.im.ui.widget.TipDialog.SureClickListener
    public final void onSure() {
        PermissionUtils permissionUtils = PermissionUtils.permission(this.permissions);
        permissionUtils.callback(new PermissionListenerAdapter(this.helper, this.permissionNames, this.listener, this.tipText));
        permissionUtils.rationale(PermissionRequestHook.INSTANCE);
        permissionUtils.request();
    }
}
