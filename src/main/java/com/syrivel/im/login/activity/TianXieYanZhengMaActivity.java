/*
 * Runs the verification-code step of a mobile login. intView reads mobile, unionid and type from
 * the launching intent's extras, plus four profile fields when type is 5. It starts a 60-second
 * countdown and sends the code to TianXieYanZhengMaPrsenter.mobile_login as soon as VerifyCodeView
 * reports a complete entry. The countdown's onTick and onFinish set the flag that decides whether
 * the resend tap may request a new code. On a successful login a LoginBean is posted on EventBus
 * and MainActivity opens, directly or after an agreement dialog; on failure the message is shown
 * and the code view is reset.
 */
package com.syrivel.im.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TianXieYanZhengMaCallBask;
import com.syrivel.im.login.bean.LoginBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.TianXieYanZhengMaPrsenter;
import com.syrivel.im.utils.DeviceUuidFactory;
import com.syrivel.im.utils.Md5.Md5Main;
import com.syrivel.im.utils.MyCountDownTimer;
import com.syrivel.im.utils.SystemUtil;
import com.syrivel.im.view.VerifyCodeView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写验证码
 */
public class TianXieYanZhengMaActivity extends RxAppActivity<TianXieYanZhengMaCallBask, TianXieYanZhengMaPrsenter> implements TianXieYanZhengMaCallBask, MyCountDownTimer.MyCountDownTimerInterface {
    ImageView tvTuichu;
    TextView tvPhone;
    VerifyCodeView verifycodeview;
    TextView tvDaojishi;
    TextView tvChognxinhuoquyanzhengma;
    /**
     * Started once in intView, restarted by each allowed resend tap, and cancelled in onDestroy.
     */
    private MyCountDownTimer timer;
    /**
     * Latest remaining-time text from onTick, used only in the too-early toast; it stays empty
     * until the first tick.
     */
    private String millisUntilFinished = "";
    /**
     * True only between onFinish and the next onTick, and it gates the resend tap.
     */
    private boolean ischongxihuoqu = false;
    private String mobile;
    private String unionid;
    private int type;
    /**
     * The profile fields default to empty strings, so mobile_login always sends these keys, with
     * empty values when type is not 5.
     */
    private String openid = "";
    private String nick_name = "";
    private String head_img = "";
    private String sex = "";

    @Override
    public TianXieYanZhengMaPrsenter initPresenter() {
        return new TianXieYanZhengMaPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_tianxieyanzhengma;
    }

    @Override
    protected void intView() {

        // getIntent().getExtras() must be non-null here; a missing type reads as 0 from getInt,
        // and any type other than 5 leaves the four profile fields empty.
        mobile = getIntent().getExtras().getString("mobile");
        unionid = getIntent().getExtras().getString("unionid");
        type = getIntent().getExtras().getInt("type");
        if (type == 5) {
            openid = getIntent().getExtras().getString("openid");
            nick_name = getIntent().getExtras().getString("nick_name");
            head_img = getIntent().getExtras().getString("head_img");
            sex = getIntent().getExtras().getString("sex");
        }
        verifycodeview.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String code = verifycodeview.getEditContent();
                Map<String, String> map = new TreeMap<>();
                map.put("mobile", mobile);
                map.put("code", code);
                map.put("device", SystemUtil.getSystemModel());
                map.put("device_type", "Android");
                map.put("device_version", SystemUtil.getSystemVersion());
                map.put("imei", Md5Main.sign(new DeviceUuidFactory(TianXieYanZhengMaActivity.this).getDeviceUuid().toString()));
                map.put("unionid", unionid);
                // type is sent as its decimal string, for example 5 becomes "5".
                map.put("type", type + "");
                map.put("openid", openid);
                map.put("nick_name", nick_name);
                map.put("head_img", head_img);
                map.put("sex", sex);
                presenter.mobile_login(MapProcessingUtils.getInstance().getMap(map));
            }

            @Override
            public void invalidContent() {

            }
        });

        // 1 * 60 * 1000 gives 60000 ms in total with a 1000 ms interval, so onTick runs about once
        // per second for a minute.
        timer = new MyCountDownTimer(1 * 60 * 1000, 1000);
        timer.setMyCountDownTimerInterface(TianXieYanZhengMaActivity.this);
        timer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // timer is null if intView never ran; cancelling before super.onDestroy keeps the
        // countdown from outliving the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_chognxinhuoquyanzhengma:
                // Allowed only after onFinish; otherwise the toast shows the latest onTick text.
                // An allowed tap requests a new code and restarts the 60-second countdown at once,
                // without waiting for getCodeSuccesss.
                if (ischongxihuoqu) {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", mobile);
                    map.put("type", type + "");
                    presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    timer.start();
                } else {
                    showToast(millisUntilFinished + "秒之后才能重新获取");
                }
                break;
        }
    }

    @Override
    public void mobileloginSuccesss(String message) {
        // LoginBean is posted before leaving so EventBus subscribers learn of the login, and
        // finish() removes this screen from the back stack once MainActivity starts.
        EventBus.getDefault().post(new LoginBean());
        showToast(message);
        Intent intent = new Intent(TianXieYanZhengMaActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void newmobileloginSuccesss(String message) {
        // The dialog has both cancelable and outside-touch dismissal set to false, so the user has
        // to tap a button; both buttons run the same steps as mobileloginSuccesss.
        new AlertDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("是否同意")
                .setMsg("登录即代表同意《用户服务协议》及《隐私政策》")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new LoginBean());
                        showToast(message);
                        Intent intent = new Intent(TianXieYanZhengMaActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new LoginBean());
                        showToast(message);
                        Intent intent = new Intent(TianXieYanZhengMaActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    @Override
    public void mobileloginFail(String message) {
        showToast(message);
        // After a rejected code the code view is reset with chear(), ready for the next entry.
        verifycodeview.chear();
    }

    @Override
    public void getCodeSuccesss(String message) {
        showToast(message);
    }

    @Override
    public void getCodeFail(String message) {
        showToast(message);
    }


    @Override
    public void onTick(String millisUntilFinished) {
        // Each tick stores the text for the toast, sets the flag back to false and updates
        // tvDaojishi; resetting the flag here is what blocks resend again after a restart.
        this.millisUntilFinished = millisUntilFinished;
        ischongxihuoqu = false;
        tvDaojishi.setText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Countdown over: resend becomes allowed and the display is set to "0".
        ischongxihuoqu = true;
        tvDaojishi.setText("0");
    }
}
