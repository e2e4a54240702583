/*
 * Confirm action for an exit dialog. It finishes every tracked activity, then closes the message
 * connection and clears push tags through the application context rather than an activity. It
 * leaves the stored login state as it is.
 */
package com.syrivel.im.base;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.widget.TipDialog;

public final class ExitAppDialogCallback implements TipDialog.SureClickListener {
    public static final ExitAppDialogCallback INSTANCE = new ExitAppDialogCallback();

    private ExitAppDialogCallback() {
    }

    @Override
    public final void onSure() {
        // 关闭所有活动
        MApplication.finishAllActivities();
        // 退出登录时，关闭长连接
        MessageProcessor.getInstance().close();
        // 极光推送，取消tag标记
        JPushInterface.cleanTags(MApplication.appContext, 0);
    }
}
