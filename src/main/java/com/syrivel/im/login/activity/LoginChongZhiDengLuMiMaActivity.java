/*
 * Resets the login password for the mobile number passed in the launch extras. intView shows the
 * number and starts a 60-second countdown at once, so the get-code button stays inert until
 * onFinish sets ischongxihuoqu. A tap after that sends a new code request and restarts the
 * countdown. Confirm checks, in order, that the code is present, that the two passwords match and
 * that the password passes the format rule, then calls presenter.reset_pwd. On success it toasts,
 * finishes and posts a LoginChongZhiMiMaChongGongBean on the default EventBus.
 */
package com.syrivel.im.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.LoginChongZhiDengLuMiMaCallBack;
import com.syrivel.im.login.bean.LoginChongZhiMiMaChongGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.LoginChongZhiDengLuMiMaPrsenter;
import com.syrivel.im.utils.MyCountDownTimer;
import com.syrivel.im.utils.RegularExpressionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置登录密码页面
 */
public class LoginChongZhiDengLuMiMaActivity extends RxAppActivity<LoginChongZhiDengLuMiMaCallBack, LoginChongZhiDengLuMiMaPrsenter>
        implements LoginChongZhiDengLuMiMaCallBack ,MyCountDownTimer.MyCountDownTimerInterface{

    /**
     * Injected by ButterKnife.bind in onCreate through the generated binding class; llTankuang is
     * bound and clickable but onViewClicked has no case for it.
     */
    ImageView imageFanhui;
    TextView tvPhone;
    EditText etYanzhengma;
    TextView tvGetcode;
    EditText etXinmima;
    EditText etQuerenxinmima;
    TextView tvQuerexiugai;
    LinearLayout llTankuang;

    private String mobile;//手机号
    private MyCountDownTimer timer;//倒计时
    private String millisUntilFinished="";//剩余时间
    private  boolean ischongxihuoqu=false;//是否重新获取
    private int type;

    @Override
    protected int getResLayout() {
        return R.layout.activity_loginchongzhidenglumima;
    }

    @Override
    public LoginChongZhiDengLuMiMaPrsenter initPresenter() {
        return new LoginChongZhiDengLuMiMaPrsenter();
    }

    @Override
    protected void intView() {
        // The launching intent must carry extras; if it has none, getExtras() returns null and
        // this line throws.
        mobile=getIntent().getExtras().getString("mobile");
        type=getIntent().getExtras().getInt("type");
        tvPhone.setText(mobile);
        // 60000 ms total at 1000 ms steps gives about sixty onTick calls, each rewriting the
        // get-code label.
        timer=new MyCountDownTimer(60000,1000);
        timer.setMyCountDownTimerInterface(this);
        timer.start();

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui://返回
                finish();
                break;
            case R.id.tv_getcode://获取验证码
                // True only between onFinish and the next onTick, so taps during the countdown
                // send nothing.
                if (ischongxihuoqu){

                    Map<String,String> map=new HashMap<>();
                    map.put("mobile",mobile);
                    map.put("type","7");
                    // The map is passed through MapProcessingUtils first; the outcome comes back
                    // through getCodeSuccesss or getCodeFail.
                    presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    // The flag stays true until the restarted timer's first onTick clears it.
                    timer.start();
                }
                break;
            case R.id.tv_querexiugai://确认修改
                // Trimming makes input made only of spaces count as empty.
                String code= etYanzhengma.getText().toString().trim();
                String xinmima= etXinmima.getText().toString().trim();
                String querenmima= etQuerenxinmima.getText().toString().trim();
                if (!TextUtils.isEmpty(code)){
                    // Any failure here, including an empty new password, shows the mismatch
                    // message.
                    if (!TextUtils.isEmpty(xinmima)&& !TextUtils.isEmpty(xinmima)&&xinmima.equals(querenmima)){
                        if (RegularExpressionUtils.password(xinmima)) {
                            // A TreeMap hands the keys on in sorted order: code, mobile, password.
                            Map<String,String> map=new TreeMap<>();
                            map.put("password",xinmima);
                            map.put("mobile",mobile);
                            map.put("code",code);
                            presenter.reset_pwd(MapProcessingUtils.getInstance().getMap(map));
                        }else {

                            showToast("提示：密码必须为8-16位数字+字母组合（不能为纯数字）");
                        }
                    }else {
                        showToast("两次密码不一致");
                    }
                }else {
                    showToast("请输入验证码");

                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires their clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // timer is null if intView never ran; cancelling stops later ticks from writing to views
        // of a finished activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void doNext(long time) {

    }

    @Override
    public void onTick(String millisUntilFinished) {
        // Keeps the latest remaining-time string and shows it in front of the retry label.
        this.millisUntilFinished=millisUntilFinished;
        ischongxihuoqu=false;
        tvGetcode.setText(millisUntilFinished+"重新获取");
    }

    @Override
    public void onFinish() {
        // Only after this can a get-code tap send a request.
        ischongxihuoqu=true;
        tvGetcode.setText("重新获取");

    }
//获取验证码成功
    @Override
    public void getCodeSuccesss(String data) {
        showToast(data);
    }

    @Override
    public void getCodeFail(String data) {
        showToast(data);
    }
//修改密码成功
    @Override
    public void reset_pwdSuccesss(String data) {
        showToast(data);
        finish();
        // Posted after finish(), which does not end the activity synchronously, so other
        // subscribers still receive the reset-success event.
        EventBus.getDefault().post(new LoginChongZhiMiMaChongGongBean());
    }

    @Override
    public void reset_pwdFail(String data) {
        showToast(data);
    }
}
