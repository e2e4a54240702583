/*
 * Settings screen for app unlock by fingerprint or by gesture, backed by a SettingInfo record from
 * ChatDatabase. The switches mirror settingInfo. Tapping the fingerprint switch starts a
 * fingerprint check whose callback either saves the new state or flips the switch back. Tapping
 * gesture opens a setup or verify screen. onResume reloads the record, so changes saved by those
 * screens show on return.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.hailong.biometricprompt.fingerprint.FingerprintCallback;
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.Objects;
import com.syrivel.im.R;

public class UnLockSettingActivity extends BaseActivity {
    /**
     * Created in initWidget with biometricCallback attached; each fingerprint tap builds a new
     * FingerprintVerifyManager from it.
     */
    private FingerprintVerifyManager.Builder biometricHelper;
    @BindView
    Switch fingerprint = null;
    @BindView
    Switch gesture = null;
    @BindView
    RelativeLayout layUpdate = null;
    /**
     * The last settings row read from ChatDatabase; the callback changes it and saves it back.
     */
    private SettingInfo settingInfo;

    @Override
    public int getResId() {
        return R.layout.activity_un_lock_setting;
    }

    /**
     * A Switch has already toggled by the time its click listener runs, so the failure, cancel and
     * no-hardware paths invert it to undo the tap, while success saves whatever it now shows.
     */
    private FingerprintCallback biometricCallback = new FingerprintCallback() {
        @Override
        public void onSucceeded() {
            // Turning fingerprint on also turns gesture off in both the record and the UI, so the
            // two unlock methods are never both on after this save; turning it off clears only
            // fingerprint.
            if (UnLockSettingActivity.this.fingerprint.isChecked()) {
                UnLockSettingActivity.this.settingInfo.fingerprint = true;
                UnLockSettingActivity.this.settingInfo.gesture = false;
                UnLockSettingActivity.this.gesture.setChecked(false);
                ChatDatabase.saveEntity(UnLockSettingActivity.this.settingInfo);
                return;
            }
            UnLockSettingActivity.this.settingInfo.fingerprint = false;
            ChatDatabase.saveEntity(UnLockSettingActivity.this.settingInfo);
        }

        @Override
        public void onHwUnavailable() {
            UnLockSettingActivity.this.toast("您的手机不支持指纹解锁");
            UnLockSettingActivity.this.fingerprint.setChecked(!UnLockSettingActivity.this.fingerprint.isChecked());
        }

        @Override
        @RequiresApi(api = 28)
        public void onNoneEnrolled() {
            // With no enrolled fingerprints the switch is forced off rather than inverted, so it
            // ends unchecked whichever way it was tapped.
            new TipDialog(UnLockSettingActivity.this).showTip("提示", "您还未添加指纹请添加指纹后设置!", "", "知道了");
            UnLockSettingActivity.this.fingerprint.setChecked(false);
        }

        @Override
        public void onUsepwd() {

        }

        @Override
        public void onFailed() {
            UnLockSettingActivity.this.fingerprint.setChecked(!UnLockSettingActivity.this.fingerprint.isChecked());
        }

        @Override
        public void onCancel() {
            UnLockSettingActivity.this.fingerprint.setChecked(!UnLockSettingActivity.this.fingerprint.isChecked());
        }
    };

    @Override
    public void initWidget() {
        super.initWidget();
        this.settingInfo = ChatDatabase.findSetting();
        this.fingerprint.setChecked(this.settingInfo.fingerprint);
        this.gesture.setChecked(this.settingInfo.gesture);
        // The update-gesture row shows only while gesture unlock is on.
        this.layUpdate.setVisibility(this.settingInfo.gesture ? View.VISIBLE : View.GONE);
        this.biometricHelper = new FingerprintVerifyManager.Builder(this);
        this.biometricHelper.callback(this.biometricCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats initWidget's sync so a gesture turned on or off in another screen shows
        // when the user comes back.
        this.settingInfo = ChatDatabase.findSetting();
        this.fingerprint.setChecked(this.settingInfo.fingerprint);
        this.gesture.setChecked(this.settingInfo.gesture);
        this.layUpdate.setVisibility(this.settingInfo.gesture ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fingerprint) {
            FingerprintVerifyManager.Builder biometricHelper = this.biometricHelper;
            Objects.requireNonNull(biometricHelper);
            // The new manager isn't kept; the result of the check arrives only through
            // biometricCallback.
            new FingerprintVerifyManager(biometricHelper);
        } else if (id == R.id.gesture) {
            // After the tap, checked means the user is turning gesture on, so setup opens;
            // otherwise VerifyGestureActivity must confirm the existing gesture before it is
            // switched off.
            if (this.gesture.isChecked()) {
                startActivity(new Intent(this, SettingGestureActivity.class));
                return;
            }
            Intent intent = new Intent(this, VerifyGestureActivity.class);
            intent.putExtra("type", this.gesture.isChecked() ? 1 : 2);
            startActivity(intent);
        } else if (id == R.id.lay_update) {
            // The row is visible only while gesture is on, so this path runs only then.
            startActivity(new Intent(this, UpdateGestureActivity.class));
        }
    }
}
