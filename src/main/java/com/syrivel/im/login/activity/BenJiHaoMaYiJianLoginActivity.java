/*
 * Logs in with the device's own phone number. On confirm, the line-1 number is read through
 * TelephonyManager. If it is present it goes to presenter.phonelogin; if it is missing a toast is
 * shown. A successful login opens MainActivity and closes this screen; a failure shows the
 * message.
 */
package com.syrivel.im.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BenJiHaoMaYiJianLoginCallBack;
import com.syrivel.im.prsenter.BenJiHaoMaYiJianLoginPrsenter;

public class BenJiHaoMaYiJianLoginActivity extends RxAppActivity<BenJiHaoMaYiJianLoginCallBack, BenJiHaoMaYiJianLoginPrsenter> implements BenJiHaoMaYiJianLoginCallBack {
    /**
     * View fields are assigned by the generated binding during ButterKnife.bind in onCreate.
     */
    ImageView tvTuichu;
    TextView erPhone;
    TextView tvQuerendenglu;
    TextView tvFuwuxieyi;
    LinearLayout llWeixindenglu;
    TextView tvShiyongqiyuhaoma;

    @Override
    public BenJiHaoMaYiJianLoginPrsenter initPresenter() {
        return new BenJiHaoMaYiJianLoginPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_benjiyijiandenglu;
    }


    @Override
    protected void intView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void doNext(long data) {

    }


    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_querendenglu:
                String mobile = yijiandenglu();
                // isEmpty covers three cases: a SIM that exposes no number (null or empty) and the
                // permission failure that yields null.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("无法获取本机号码");
                } else {
                    presenter.phonelogin(mobile);
                }
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }

    }

    /**
     * Returns the number reported by the device, or null when access is refused.
     */
    private String yijiandenglu(){
        // getLine1Number throws SecurityException when the app lacks the phone-state permission.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public void phoneloginSuccess(String msg) {
        showToast(msg);
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the login screen, so going back from MainActivity does not return to
        // it.
        finish();
    }

    @Override
    public void phoneloginFail(String msg) {
        showToast(msg);
    }


}
