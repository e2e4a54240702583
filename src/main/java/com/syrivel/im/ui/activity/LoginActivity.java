/*
 * Login screen with two ways in. The login button requests a token from PhoneNumberAuthHelper,
 * with the result handled in LoginTokenListener. The code-send and code-login buttons pass the
 * typed phone and code to LoginPresenter2. Success saves the token, app config, user info and
 * login flag in ConfigManager, then opens MainActivity. The agreement line is built from clickable
 * spans.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.presenter.LoginPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.LoginView2;

import java.util.List;

/**
 * 本机号码一键登录；不可用时用手机号和短信验证码登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter2> implements LoginView2 {
    /**
     * These fields are bound by Butter Knife, so they are filled only after binding and must not
     * be used before.
     */
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;

    PhoneNumberAuthHelper authHelper;

    @Override
    public int getResId() {
        return R.layout.activity_login_b;
    }

    @Override
    public Attachable initPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        SpannableStringBuilder text = new SpannableStringBuilder("登录即表示同意");
        // Each span covers only the text appended just before it. The first covers characters 7–15
        // and, after "和", the second covers 16–22.
        int start = text.length();
        text.append("《用户服务协议》");
        text.setSpan(new UserServiceSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        start = text.length();
        text.append("《隐私政策》");
        text.setSpan(new PrivacyPolicySpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(text);
        // Without LinkMovementMethod, the spans on this text receive no taps.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Created after the views so that its listener's results can reach an initialized screen.
        authHelper = PhoneNumberAuthHelper.getInstance(this, new LoginTokenListener(this));
    }

    @OnClick({R.id.tv_login, R.id.sendCode, R.id.tv_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The progress is shown before the token request, so whatever handles the token
                // result must hide it.
                showProgress("正在登录");
                // The second argument is a timeout of 5000 ms.
                authHelper.getLoginToken(this, 5000);
                break;
            case R.id.sendCode:
                // The raw text is passed as typed; the presenter handles empty or malformed input.
                getPresenter().verifyLoginCode(phone.getText().toString());
                break;
            case R.id.tv_code_login:
                getPresenter().loginByPassword(phone.getText().toString(), code.getText().toString());
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginEntity requestModel) {
        // Everything is saved before MainActivity starts, so the next screen can read the token,
        // app config, user info and login flag.
        ConfigManager.currentInstance().setToken(requestModel.user.token);
        ConfigManager.currentInstance().setAppConfig(new Gson().toJson(requestModel.appConfig));
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(requestModel.user));
        ConfigManager.currentInstance().setLogin(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onLoginError(int errorCode, String errorMessage) {
        // Only the message is shown; errorCode is not used.
        toast(errorMessage);
    }

    /**
     * Left empty, so any areas passed in are ignored.
     */
    @Override
    public void showAreas(List areas) {
    }

    @Override
    public void onSmsCodeSent() {
        toast("验证码已发送，请注意查收");
    }
}
