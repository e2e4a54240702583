/*
 * Fragment version of the logout action: the same teardown and login-screen launch, run through
 * the fragment and its host activity.
 */
package com.syrivel.im.base;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Objects;

public final class LogoutFragmentCallback implements TipDialog.SureClickListener {
    /**
     * Supplies the host activity for the push call and starts the login screen.
     */
    public final BaseFragment fragment;

    public LogoutFragmentCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached. A null host activity makes requireNonNull throw just after
     * the connection closes, before any login data is cleared.
     */
    @Override
    public final void onSure() {
        // 退出登录时，关闭长连接
        MessageProcessor.getInstance().close();
        // 极光推送，取消tag标记
        JPushInterface.cleanTags(Objects.requireNonNull(fragment.getActivity()), 0);
        // 清空登录标记
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        // 关闭所有的活动
        MApplication.finishAllActivities();
        // 跳转到登录界面
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
    }
}
