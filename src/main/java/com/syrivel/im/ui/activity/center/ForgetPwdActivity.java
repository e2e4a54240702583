/*
 * Screen for resetting the account password with a verification code, working in two modes chosen
 * by ConfigManager.isLogin(). When the user is logged out, they type a phone number, which goes to
 * resetPassword and changePhone. When logged in, the stored mobile is only displayed, and the
 * requests are checkLogin and changeEmail, which take no phone. Results come back through
 * UserAccountView: onCodeSent starts a 60-second resend countdown and onPasswordChanged closes the
 * screen.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.presenter.UserAccountPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.AlphanumericInputFilter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.UserAccountView;

import com.syrivel.im.util.TextHelper;

public class ForgetPwdActivity extends BaseActivity<UserAccountPresenter> implements UserAccountView {


    /**
     * phone is the input used when logged out, and tvPhone shows the stored mobile otherwise.
     * initWidget makes one of them visible.
     */
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_hide)
    ImageView pwdHide;

    /**
     * Created in initWidget and started by onCodeSent. onFinish makes sendCode tappable again.
     */
    private CountDownTimer countDownTimer;


    @Override
    public Attachable initPresenter() {
        return new UserAccountPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Login state is read once here to choose which view is visible, and the click handler
        // reads it again on every tap.
        if (ConfigManager.currentInstance().isLogin()) {
            phone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(ConfigManager.currentInstance().getUserInfo().mobile);
        } else {
            phone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
        }
        // Input is limited by the AlphanumericInputFilter filters, and the password is masked from
        // the start.
        pwd.setFilters(AlphanumericInputFilter.getFilters());
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The countdown runs 60 s in total with a tick every 1 s. Each tick shows the retry label
        // plus the whole seconds left, so 30 999 ms remaining shows 30.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                sendCode.setText(TextHelper.newBuilder("重新获取").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                // Makes the button tappable again after onCodeSent blocked it.
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
    }

    @Override
    public void onCodeSent() {
        // The code field takes focus and the countdown starts. sendCode stays untappable until
        // onFinish.
        code.setFocusable(true);
        code.setFocusableInTouchMode(true);
        code.requestFocus();
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    protected void onDestroy() {
        // The null check covers a timer that was never created. Cancelling before super.onDestroy
        // stops ticks from reaching sendCode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPasswordChanged() {
        toast("密码修改成功");
        finish();
    }


    @OnClick({R.id.send_code, R.id.pwd_hide, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // A typed phone number is required only when logged out. When logged in, the
                // request uses no number from this screen.
                if (!ConfigManager.currentInstance().isLogin() && TextHelper.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!ConfigManager.currentInstance().isLogin())
                    getPresenter().resetPassword(phone.getText().toString());
                else {
                    getPresenter().checkLogin();
                }
                break;
            case R.id.pwd_hide:
                // The visible state is recognised only when the input type equals
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which the else branch sets. The masked
                // value from initWidget is different, so the first tap reveals the password.
                if (pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.login_icon_anniu_01);
                } else {
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdHide.setImageResource(R.mipmap.login_icon_anniu_02);
                }
                // The cursor is kept at the end of the text after the input type changes.
                pwd.setSelection(pwd.getText().length());
                break;
            case R.id.submit:
                // Checks run in this order: phone (only when logged out), code, non-empty
                // password, then minimum length.
                if (!ConfigManager.currentInstance().isLogin() && TextHelper.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextHelper.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextHelper.isEmpty(pwd)) {
                    toast("请输入新密码");
                    return;
                }
                // The minimum length is 6, so 12345 is rejected while 123456 and anything longer
                // passes.
                if (pwd.getText().toString().length() < 6) {
                    toast("新密码长度不能低于6位");
                    return;
                }
                // When logged out, the request sends phone, code and password. When logged in, it
                // sends only code and password.
                if (!ConfigManager.currentInstance().isLogin())
                    getPresenter().changePhone(phone.getText().toString(), code.getText().toString(), pwd.getText().toString());
                else
                    getPresenter().changeEmail(code.getText().toString(), pwd.getText().toString());
                break;
        }
    }
}
