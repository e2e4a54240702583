/*
 * Lets the user pick or type the API base address and the IM server address, stored in shared
 * preferences under "address" and "imAddress". initWidget shows the stored values, falling back to
 * built-in defaults. Each accepted click writes the new pair and then logs out. Logging out closes
 * the message connection, clears login state, user info and token, clears push tags, finishes all
 * activities and opens the login screen.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.util.ConfigManager;

/**
 * 请求地址设置
 */


public class RequestAddressActivity extends BaseActivity {

    @BindView(R.id.old_address)
    TextView oldAddress;
    @BindView(R.id.old_im_address)
    TextView oldImAddress;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.im_address)
    EditText imAddress;

    @Override
    public int getResId() {
        return R.layout.activity_setting_request;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // The fallback values here are the same pair the production button writes, so a fresh
        // install shows the production preset.
        oldAddress.setText(TextHelper.newBuilder("接口地址：").append(ConfigManager.getPrefs().getString("address", "http://app.messenger.example")).toString());
        oldImAddress.setText(TextHelper.newBuilder("IM服务器：").append(ConfigManager.getPrefs().getString("imAddress", "app.messenger.example:8088")).toString());
    }

    @OnClick({R.id.btn_prod, R.id.btn_dev, R.id.btn_test, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_prod:
                ConfigManager.getPrefs().putString("address", "http://app.messenger.example");
                ConfigManager.getPrefs().putString("imAddress", "app.messenger.example:8088");
                break;
            case R.id.btn_dev:
                ConfigManager.getPrefs().putString("address", "http://app-dev.market.example");
                ConfigManager.getPrefs().putString("imAddress", "app-dev.market.example:8088");
                break;
            case R.id.btn_test:
                ConfigManager.getPrefs().putString("address", "http://app-test1.messenger.example");
                ConfigManager.getPrefs().putString("imAddress", "app-test1.messenger.example:8088");
                break;
            case R.id.btn_save:
                // Save checks run in this order: empty API address, API address with no "http"
                // anywhere in it, empty IM address. Each failure shows a toast and returns before
                // anything is stored or the logout below runs.
                if (TextHelper.isEmpty(address)) {
                    toast("请输入接口请求地址");
                    return;
                }
                if (!address.getText().toString().contains("http")) {
                    toast("请输入正确的接口请求地址");
                    return;
                }
                if (TextHelper.isEmpty(imAddress)) {
                    toast("请输入im服务器地址");
                    return;
                }
                ConfigManager.getPrefs().putString("address", address.getText().toString());
                ConfigManager.getPrefs().putString("imAddress", imAddress.getText().toString());
                break;
        }
        // Reached by every preset button and by a save that passed validation; the session is torn
        // down and the user has to log in again.
        MessageProcessor.getInstance().close();
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        JPushInterface.cleanTags(this, 0);
        MApplication.finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
