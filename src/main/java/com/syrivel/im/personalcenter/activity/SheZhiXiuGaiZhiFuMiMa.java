/*
 * Shows the stored mobile number, sends a completed code with uid, token and the passed password
 * through presenter.pay_pwd, and handles the presenter's replies in the callback methods. A
 * one-minute countdown started in onCreate drives ischongxihuoqu through onTick and onFinish. The
 * resend button reads that flag before requesting a new code and restarting the same timer.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.SheZhiXiuGaiZhiFuMiMaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.SheZhiXiuGaiZhiFuMiMaBean;
import com.syrivel.im.prsenter.SheZhiXiuGaiZhiFuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.MyCountDownTimer;
import com.syrivel.im.view.VerifyCodeView;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of setting the trade password: the SMS code sent by SheZhiJiaoYiMIMaActivity is
 * typed here, and the password from the extra "password" is then saved with it.
 */
public class SheZhiXiuGaiZhiFuMiMa extends RxAppActivity<SheZhiXiuGaiZhiFuMiMaCallBack, SheZhiXiuGaiZhiFuMiMaPrsenter> implements MyCountDownTimer.MyCountDownTimerInterface, SheZhiXiuGaiZhiFuMiMaCallBack {
    ImageView tvTuichu;
    TextView tvPhone;
    TextView tvDaojishi;
    VerifyCodeView verifycodeview;
    TextView tvChognxinhuoquyanzhengma;

    /**
     * Created once in onCreate and reused by every resend; onDestroy cancels it so no tick reaches
     * the views after the screen is gone.
     */
    private MyCountDownTimer timer;
    /**
     * Last text passed to onTick; it is empty before the first tick, so an early resend toast
     * starts with nothing.
     */
    private String millisUntilFinished = "";
    /**
     * Resend gate: it starts false, becomes true only in onFinish, and each onTick sets it false
     * again.
     */
    private boolean ischongxihuoqu = false;

    @Override
    public SheZhiXiuGaiZhiFuMiMaPrsenter initPresenter() {
        return new SheZhiXiuGaiZhiFuMiMaPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.she_zhi_xiu_gai_zhi_fu_mi_ma;
    }

    @Override
    protected void intView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvPhone.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
        verifycodeview.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // TreeMap orders the keys as code, pwd, token, uid whatever the put order, so
                // getMap receives them sorted.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("code", verifycodeview.getEditContent());
                // getStringExtra gives null when the extra is missing, and TreeMap stores that
                // null value as is.
                map.put("pwd", getIntent().getStringExtra("password"));
                presenter.pay_pwd(MapProcessingUtils.getInstance().getMap(map));
            }

            @Override
            public void invalidContent() {

            }
        });
        // 60000 ms in total with a 1000 ms step; starting it right away keeps resend locked for
        // the first minute.
        timer = new MyCountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        timer.setMyCountDownTimerInterface(this);
        timer.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_chognxinhuoquyanzhengma:
                // A new code is requested only once the countdown has finished; the same timer
                // then restarts the one-minute lock.
                if (ischongxihuoqu) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                    map.put("type", "1");
                    presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    timer.start();
                } else {
                    showToast(millisUntilFinished + "秒之后才能重新获取");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTick(String millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        ischongxihuoqu = false;
        tvDaojishi.setText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        ischongxihuoqu = true;
        tvDaojishi.setText("0");
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void getCodeSuccesss(String str) {
        showToast(str);
    }

    @Override
    public void getCodeFail(String str) {
        showToast(str);
    }

    @Override
    public void pay_pwdSuccesss(String str) {
        showToast(str);
        // Closes the password entry screen behind this one.
        EventBus.getDefault().postSticky(new SheZhiXiuGaiZhiFuMiMaBean());
        // The sticky post above stays stored in EventBus, so a subscriber that registers after
        // this screen closes still receives it.
        finish();
    }

    @Override
    public void pay_pwdFail(String str) {
        showToast(str);
        // Clearing the boxes lets the user type a fresh code, and filling them again runs
        // inputComplete once more.
        verifycodeview.chear();
    }
}
