/*
 * Screen that either sets a new payment password or recovers a forgotten one, depending on the
 * isSetPayPwd intent extra that initWidget reads once into setPayPwd. The user requests a
 * verification code through SettingsPresenter, and the results arrive through the SettingsView
 * callbacks here: onCodeSent starts a 60-second resend countdown, and onPasswordFound or
 * onPayPasswordSet closes the screen. The phone number is the stored mobile from the ConfigManager
 * profile when one exists; otherwise the user types it. When setting a password while the profile
 * reports no wallet, a dialog first sends the user to OpenWalletActivity with request code 17.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.SettingsPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.SettingsView;

import com.syrivel.im.util.TextHelper;

public class FindPayPwdActivity extends BaseActivity<SettingsPresenter> implements SettingsView {

    /**
     * Two views for the phone number: editPhone takes a typed number and phone shows the stored
     * one. initWidget makes exactly one of them visible, and the click handler reads from the same
     * one.
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_hide)
    ImageView pwdHide;
    @BindView(R.id.send_code)
    TextView sendCode;

    /**
     * Resend countdown. initWidget creates it, onCodeSent starts it, and onFinish makes sendCode
     * tappable again.
     */
    private CountDownTimer countDownTimer;
    /**
     * True when the screen sets a new payment password, false for recovery. It selects the title,
     * the wallet check and which presenter call submit makes.
     */
    private boolean setPayPwd;

    @Override
    public Attachable initPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_find_pay_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A missing extra defaults to false, so a launch without it gives the recovery flow.
        setPayPwd = getIntent().getBooleanExtra("isSetPayPwd", false);
        setTitle(setPayPwd ? "设置支付密码" : "找回支付密码");
        // The password starts masked. The pwd_hide toggle compares against this same shared
        // instance to tell which state is current.
        pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The countdown runs 60 000 ms in total with a tick every 1 000 ms. Each tick shows the
        // retry label followed by the whole seconds left, so 42 500 ms remaining shows 42 through
        // integer division.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                sendCode.setText(TextHelper.newBuilder("重新获取").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                // Taps are allowed again here because onCodeSent blocked them for the length of
                // the countdown.
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
        // A null or empty stored mobile means the user must type a number. Otherwise the stored
        // number is shown in the phone TextView, and later requests read it back from there.
        if (TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().mobile)) {
            editPhone.setVisibility(View.VISIBLE);
            phone.setVisibility(View.GONE);
        } else {
            editPhone.setVisibility(View.GONE);
            phone.setVisibility(View.VISIBLE);
            phone.setText(ConfigManager.currentInstance().getUserInfo().mobile);
        }
        // Setting a payment password needs a wallet. Without one the user is offered
        // OpenWalletActivity, and choosing the cancel button closes the screen.
        if (setPayPwd && !ConfigManager.currentInstance().getUserInfo().isPayWallet) {
            TipDialog dialog = new TipDialog(FindPayPwdActivity.this);
            dialog.setOnCancelClickListener(() -> {
                // The condition is checked again when cancel is pressed, so the screen stays open
                // if isPayWallet has become true in the meantime.
                if (setPayPwd && !ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                    finish();
                }
            });
            // Confirming launches OpenWalletActivity with request code 17, which onActivityResult
            // handles.
            dialog.setOnDialogClickListener(new OpenWalletPromptListener(FindPayPwdActivity.this));
            dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used when opening the wallet
        if (requestCode == 17 && resultCode == RESULT_OK) {
            // A successful result is not enough on its own. If the stored profile still reports no
            // wallet, the same prompt is shown again, this time with OpenWalletDialogListener,
            // which launches the same activity with the same code.
            if (setPayPwd && !ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                TipDialog dialog = new TipDialog(FindPayPwdActivity.this);
                dialog.setOnCancelClickListener(() -> {
                    if (setPayPwd && !ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                        finish();
                    }
                });
                dialog.setOnDialogClickListener(new OpenWalletDialogListener(FindPayPwdActivity.this));
                dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep writing into sendCode after
        // the screen is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onCodeSent() {
        // The code field becomes focusable and takes focus so the user can enter the code straight
        // away.
        code.setFocusable(true);
        code.setFocusableInTouchMode(true);
        code.requestFocus();
        // The countdown starts and sendCode stays untappable until onFinish, which prevents
        // another request during the 60 seconds.
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    public void onPasswordFound() {
        toast("密码找回成功");
        finish();
    }

    @Override
    public void onPayPasswordSet() {
        // The profile is marked as having a payment password and stored back as JSON through
        // setUserInfo, so later reads of the profile carry the flag.
        UserEntity entity = ConfigManager.currentInstance().getUserInfo();
        entity.isSetPayPwd = true;
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(entity));
        toast("支付密码设置成功");
        finish();
    }

    @OnClick({R.id.pwd_hide, R.id.send_code, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwd_hide:
                // This is an identity check against the shared masking instance set in initWidget.
                // Any other method, such as HideReturns, counts as visible, so the else branch
                // masks again.
                if (pwd.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdHide.setImageResource(R.mipmap.login_icon_anniu_02);
                } else {
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdHide.setImageResource(R.mipmap.login_icon_anniu_01);
                }
                // The cursor is put back at the end of the text after the transformation method
                // changes.
                pwd.setSelection(pwd.getText().length());
                break;
            case R.id.send_code:
                // The typed number is used only when the profile has none. Either way setPayPwd is
                // passed along with the number.
                if (TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().mobile)) {
                    if (TextHelper.isEmpty(editPhone)) {
                        toast("请输入手机号码");
                        return;
                    }
                    getPresenter().toggleSetting(editPhone.getText().toString(), setPayPwd);
                } else {
                    getPresenter().toggleSetting(phone.getText().toString(), setPayPwd);
                }
                break;
            case R.id.submit:
                // Checks run in this order: phone (only when no mobile is stored), code, non-empty
                // password, then exact length. The first failure shows a toast and stops.
                if (TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().mobile)) {
                    if (TextHelper.isEmpty(editPhone)) {
                        toast("请输入手机号码");
                        return;
                    }
                }
                if (TextHelper.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextHelper.isEmpty(pwd)) {
                    toast("请输入新密码");
                    return;
                }
                // The length must be exactly 6 characters, so 12345 and 1234567 are both rejected.
                if (pwd.getText().toString().length() != 6) {
                    toast("请输入6位纯数字密码");
                    return;
                }
                // The set flow sends phone, password and code to changePassword. The recovery flow
                // sends only password and code to saveSettings, with no phone number.
                if (setPayPwd) {
                    if (TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().mobile)) {
                        if (TextHelper.isEmpty(editPhone)) {
                            toast("请输入手机号码");
                            return;
                        }
                        getPresenter().changePassword(editPhone.getText().toString(), pwd.getText().toString(), code.getText().toString());
                    } else {
                        getPresenter().changePassword(phone.getText().toString(), pwd.getText().toString(), code.getText().toString());
                    }
                } else {
                    getPresenter().saveSettings(pwd.getText().toString(), code.getText().toString());
                }
                break;
        }
    }
}
