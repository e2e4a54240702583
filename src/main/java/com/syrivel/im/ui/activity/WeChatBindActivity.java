/*
 * Screen for attaching a phone number to an account that has already signed in. It shows the
 * stored avatar and nickname, requests a verification code through LoginPresenter.bindPhone, and
 * logs in with the phone, the code and the unionIdToken from the launching intent. The presenter
 * calls back onCodeSent, which starts a 60-second resend countdown, and onLoginSuccess, which
 * saves the token, config and user to ConfigManager and moves to MainActivity. The back key is
 * swallowed, so the user can leave only by skipping or by logging in successfully.
 */
package com.syrivel.im.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.LoginPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.LoginView;

import com.syrivel.im.util.TextHelper;

public class WeChatBindActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    /**
     * Passed to login on confirm; it is null if the launching intent had no such extra.
     */
    private String unionIdToken;
    /**
     * Created in initWidget, so onCodeSent and onDestroy depend on initWidget having run first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Push registration id, read lazily on the first successful login and reused after that.
     */
    private String registrationId;

    @Override
    public Attachable initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_we_chat_bind;
    }

    @Override
    public void onCodeSent() {
        // The button stays unclickable until the countdown's onFinish enables it again.
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        unionIdToken = getIntent().getStringExtra("unionIdToken");

        // The avatar and nickname come from the user info already stored in ConfigManager.
        UserEntity userEntity = ConfigManager.currentInstance().getUserInfo();
        ImageLoader.loadImage(this, userEntity.headImg, header);
        name.setText(userEntity.nickName);
        // Runs 60000 ms in total and ticks every 1000 ms. onTick shows whole seconds left, so
        // 45300 ms remaining appends 45 to the label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(TextHelper.newBuilder("重新获取").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user must either bind a phone or skip.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.sendCode, R.id.sure, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                // Only checks that the field is not empty; the presenter receives the raw text.
                if (TextHelper.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                getPresenter().bindPhone(phone.getText().toString());
                break;
            case R.id.sure:
                if (TextHelper.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextHelper.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The unionIdToken from the intent is sent along with the phone and the code.
                getPresenter().login(phone.getText().toString(), code.getText().toString(), unionIdToken);
                break;
            case R.id.skip:
                // Skipping finishes this screen so it is not left underneath MainActivity.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }


    @Override
    public void onLoginSuccess(LoginEntity requestModel) {
        // Uses the cached id if there is one; otherwise it is read from JPush, which can still
        // return empty if registration has not finished.
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(this);
        }
        if (!TextUtils.isEmpty(registrationId)) {
            // checkVersion is skipped when no push id is available.
            getPresenter().checkVersion(registrationId);
        }
        // The token, app config and user are stored, the last two as JSON, before the login flag
        // is set to true and MainActivity opens.
        ConfigManager.currentInstance().setToken(requestModel.user.token);
        ConfigManager.currentInstance().setAppConfig(new Gson().toJson(requestModel.appConfig));
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(requestModel.user));
        ConfigManager.currentInstance().setLogin(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
