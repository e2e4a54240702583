/*
 * Gate screen that checks the lock settings. The settings are read only when the user is logged
 * in. A gesture lock sends the user to VerifyGestureActivity. A fingerprint lock starts
 * FingerprintVerifyManager, whose results arrive through the callback methods here. Otherwise the
 * activity closes at once.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hailong.biometricprompt.fingerprint.FingerprintCallback;
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager;
import com.syrivel.im.R;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.ui.activity.center.VerifyGestureActivity;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

/**
 * 锁屏页：开启了手势锁则去验证手势，开启了指纹锁则验证指纹，都没开启（或未登录）直接关闭。
 */
public class LockActivity extends AppCompatActivity implements FingerprintCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // When not logged in, no settings are read and the activity simply finishes.
        SettingInfo setting = ConfigManager.currentInstance().isLogin() ? ChatDatabase.findSetting() : null;
        // Gesture wins when both locks are on. The fingerprint branch is reached only when gesture
        // is off.
        if (setting != null && setting.gesture) {
            startActivity(new Intent(this, VerifyGestureActivity.class));
            finish();
        } else if (setting != null && setting.fingerprint) {
            new FingerprintVerifyManager(new FingerprintVerifyManager.Builder(this).callback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onSucceeded() {
        // Success, missing hardware and no enrolled fingerprints all just close this screen and
        // uncover the app below.
        finish();
    }

    @Override
    public void onHwUnavailable() {
        finish();
    }

    @Override
    public void onNoneEnrolled() {
        finish();
    }

    /**
     * A failed attempt or a request to use a password does nothing here, so the screen stays up.
     */
    @Override
    public void onUsepwd() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onCancel() {
        // Cancelling closes every activity through MApplication rather than only this one.
        MApplication.finishAllActivities();
    }
}
