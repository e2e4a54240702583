/*
 * Confirm handler that logs the user out. It closes the message connection, clears the push tags,
 * wipes the stored login flag, user info and token, calls finishAllActivities and then opens the
 * login screen.
 */
package com.syrivel.im.ui.activity;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;

public final class LogoutConfirmListener implements TipDialog.SureClickListener {
    public final MainActivity mainActivity;

    @Override
    public final void onSure() {
        Activity activity = this.mainActivity;
        // clear the session and return to the login screen
        MessageProcessor.getInstance().close();
        JPushInterface.cleanTags(MApplication.appContext, 0);
        // The login flag, user info and token are reset to false and to empty strings, not
        // removed.
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        // Activities are finished before LoginActivity is started, so the new login screen is not
        // among those being closed.
        MApplication.finishAllActivities();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK lets the login screen start even though the launching activity is part of the
        // stack that is being finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public LogoutConfirmListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
