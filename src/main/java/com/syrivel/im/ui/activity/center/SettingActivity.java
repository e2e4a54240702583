/*
 * The settings hub: each tapped row either opens another screen or starts an action, and logout is
 * confirmed through a dialog and then completed by the presenter calling logout(). The cache clean
 * path is the only one that stores state. Its timer subscription is saved so that onDestroy can
 * cancel it if the screen closes before the timer fires. The pay setting row checks the stored
 * user each time, so a wallet opened elsewhere takes effect at once.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.LogoutPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.LogoutView;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity<LogoutPresenter> implements LogoutView {

    @Override
    public int getResId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending timer stops its listener from running against an activity that
        // has already been destroyed.
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * Holds only the latest cache clean timer. A second tap overwrites it, and only the newest
     * subscription is cancelled in onDestroy.
     */
    private Subscription subscription;

    @OnClick({R.id.paySetting, R.id.userInfo, R.id.logout, R.id.setting, R.id.securitySetting, R.id.aboutUS, R.id.privacySetting, R.id.cleanCache
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userInfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(this, NoticeSettingActivity.class));
                break;
            case R.id.paySetting:
                // Pay settings need an opened wallet. Without one, a two-button dialog is shown
                // and its click listener gets both this activity and the dialog.
                if (ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                    startActivity(new Intent(this, AuthenticationActivity.class));
                } else {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(new WalletOpenDialogListener(this, tipDialog));
                    tipDialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                }
                break;
            case R.id.securitySetting:
                startActivity(new Intent(this, SecuritySettingActivity.class));
                break;
            case R.id.aboutUS:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.privacySetting:
                startActivity(new Intent(this, PrivacySettingActivity.class));
                break;
            case R.id.cleanCache:
                // The task runs on a new background thread, while clearMemory is called here on
                // the UI thread, where Glide expects it.
                new Thread(new SettingGlideClearTask(this)).start();
                Glide.get(this).clearMemory();
                showProgress("正在清理缓存");
                // The progress indicator stays up for a fixed 3 seconds. After that the listener
                // is notified, whether or not the background task has finished.
                subscription = Observable.timer(3, TimeUnit.SECONDS).subscribe(new SettingCacheClearListener(this));
                break;
            case R.id.logout:
                // Logout waits for the dialog's confirm button. The listener is the path that
                // leads to the presenter and finally to logout().
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setOnDialogClickListener(new LogoutConfirmListener(this));
                tipDialog.showTip("提示", "确定退出登录？", "取消", "确定");
                break;
        }
    }

    @Override
    public void logout() {
        // The message connection is closed before the login flag, user info and token are cleared,
        // so it does not run with a blank session.
        MessageProcessor.getInstance().close();
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        // Clears this device's push tags, using 0 as the sequence number for the request.
        JPushInterface.cleanTags(this, 0);
        // All activities are finished before the login screen starts, so Back cannot return to a
        // screen of the old session.
        MApplication.finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
