/*
 * Shows the current user's security state and routes to the screen that changes each part of it.
 * onResume reloads the user and the local settings every time the screen becomes visible, so
 * values changed on a sub-screen show up on return. onViewClicked reads the user loaded there to
 * pick between the set-up and manage screens. It relies on onResume having run before any click.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ConfigManager;

public class SecuritySettingActivity extends BaseActivity {

    @BindView(R.id.pwd)
    TextView pwd;
    @BindView(R.id.unlock)
    TextView unlock;
    @BindView(R.id.payPwd)
    TextView payPwd;
    @BindView(R.id.layPwdSetting)
    LinearLayout layPwdSetting;

    /**
     * Reloaded in each onResume from ChatDatabase and used only to build the unlock label.
     */
    private SettingInfo settings;
    /**
     * Reloaded in each onResume; onViewClicked branches on its flags.
     */
    private UserEntity user;

    @Override
    public int getResId() {
        return R.layout.activity_security_setting;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        user = ConfigManager.currentInstance().getUserInfo();
        settings = ChatDatabase.findSetting();
        // The password rows are hidden when the user has no mobile number; TextUtils.isEmpty
        // treats both null and "" as empty.
        layPwdSetting.setVisibility(TextUtils.isEmpty(user.mobile) ? View.GONE : View.VISIBLE);
        payPwd.setText(user.isSetPayPwd ? "已设置" : "未设置");
        pwd.setText(user.isPwd ? "已设置" : "未设置");
        // The unlock label shows the enabled text if either the fingerprint or the gesture flag is
        // set, and the disabled text only when both are off.
        unlock.setText(settings.fingerprint || settings.gesture ? "已启用" : "未启用");
    }

    @OnClick({R.id.layPayPwd, R.id.layPwd, R.id.layUnlock, R.id.unsubscribe})
    public void onViewClicked(View view) {
        // Throttled clicks are dropped before any screen opens, on top of the binding's own
        // debounce.
        if (AppUtils.isThrottled()) return;
        switch (view.getId()) {
            case R.id.layPayPwd:
                // With no pay password yet, the find screen opens with isSetPayPwd=true in the
                // intent. Otherwise the manage screen opens.
                if (!user.isSetPayPwd) {
                    Intent intent = new Intent(this, FindPayPwdActivity.class);
                    intent.putExtra("isSetPayPwd", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, PayPwdManageActivity.class));
                }
                break;
            case R.id.layPwd:
                // The login password branch is the reverse test: isPwd true opens the update
                // screen, and false opens the first-time setting screen.
                if (user.isPwd) {
                    startActivity(new Intent(this, UpdatePwdActivity.class));
                } else {
                    startActivity(new Intent(this, SettingPwdActivity.class));
                }
                break;
            case R.id.layUnlock:
                startActivity(new Intent(this, UnLockSettingActivity.class));
                break;
            case R.id.unsubscribe:
                startActivity(new Intent(this, CancellationActivity.class));
                break;
        }
    }
}
