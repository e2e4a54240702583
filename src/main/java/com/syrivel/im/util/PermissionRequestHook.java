package com.syrivel.im.util;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

/**
 * After an earlier denial the request is simply made again; the tip was already shown before it.
 */
public final class PermissionRequestHook implements PermissionUtils.OnRationaleListener {
    public static final PermissionRequestHook INSTANCE = new PermissionRequestHook();

    private PermissionRequestHook() {
    }

    @Override
    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
