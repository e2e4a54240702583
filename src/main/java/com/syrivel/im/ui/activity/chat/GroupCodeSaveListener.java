/*
 * Bitmap callback for the group code screen: each delivered bitmap triggers a "STORAGE" permission
 * request and is handed, with the activity, to GroupCodeSaveCallback.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;

import com.syrivel.im.util.BitmapCallback;
import com.syrivel.im.util.PermissionHelper;

/**
 * 二维码保存监听器
 */
public final class GroupCodeSaveListener implements BitmapCallback {
    public final GroupCodeActivity activity;

    public GroupCodeSaveListener(GroupCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // 申请存储权限后保存图片
        PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", new GroupCodeSaveCallback(activity, bitmap));
    }
}
