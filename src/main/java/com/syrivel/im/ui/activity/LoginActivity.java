package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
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
 * 本机号码一键登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter2> implements LoginView2 {
    @BindView(R.id.agreement)
    TextView agreement;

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
        int start = text.length();
        text.append("《用户服务协议》");
        text.setSpan(new UserServiceSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        start = text.length();
        text.append("《隐私政策》");
        text.setSpan(new PrivacyPolicySpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(text);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        authHelper = PhoneNumberAuthHelper.getInstance(this, new LoginTokenListener(this));
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        showProgress("正在登录");
        authHelper.getLoginToken(this, 5000);
    }

    @Override
    public void onLoginSuccess(LoginEntity requestModel) {
        ConfigManager.currentInstance().setToken(requestModel.user.token);
        ConfigManager.currentInstance().setAppConfig(new Gson().toJson(requestModel.appConfig));
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(requestModel.user));
        ConfigManager.currentInstance().setLogin(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onLoginError(int errorCode, String errorMessage) {
        toast(errorMessage);
    }

    @Override
    public void showAreas(List areas) {
    }

    @Override
    public void onSmsCodeSent() {
    }
}
