/*
 * Confirm action that exits the app. It takes the same steps as the dialog variant, but closes the
 * message connection and clears push tags before it finishes the activities. Stored login data
 * stays.
 */
package com.syrivel.im.base;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.widget.TipDialog;

public final class ExitAppFragmentCallback implements TipDialog.SureClickListener {
    public static final ExitAppFragmentCallback INSTANCE = new ExitAppFragmentCallback();

    private ExitAppFragmentCallback() {
    }

    @Override
    public final void onSure() {
        // 退出登录时，关闭长连接
        MessageProcessor.getInstance().close();
        // 极光推送，取消tag标记
        JPushInterface.cleanTags(MApplication.appContext, 0);
        // 关闭所有的活动，退出APP
        MApplication.finishAllActivities();
    }
}
