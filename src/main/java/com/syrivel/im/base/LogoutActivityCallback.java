/*
 * Logout confirm action for an activity. It closes the message connection, clears push tags, and
 * resets the stored login flag, user info and token. It then finishes every tracked activity and
 * opens the login screen.
 */
package com.syrivel.im.base;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

public final class LogoutActivityCallback implements TipDialog.SureClickListener {
    public final BaseActivity activity;

    public LogoutActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        // finish() only asks activities to close, so this activity can still serve as the context
        // that starts LoginActivity at the end.
        Activity act = this.activity;
        // 退出登录时，关闭长连接
        MessageProcessor.getInstance().close();
        // 极光推送，取消tag标记
        JPushInterface.cleanTags(act, 0);
        // 清空登录标记
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        // 关闭所有的活动
        MApplication.finishAllActivities();
        // 跳转到登录界面
        act.startActivity(new Intent(act, LoginActivity.class));
    }
}
