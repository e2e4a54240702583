/*
 * Screen for changing the account's bound mobile number: it shows the current number, requests a
 * verification code for a new number, then submits uid, new number and code through the presenter.
 * The presenter answers through the four success and fail callbacks, which show its message. A
 * successful code request starts a countdown, and ischongxihuoqu blocks further requests from the
 * first tick until the countdown finishes. A successful update writes the new number into the
 * cached user info and closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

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
import com.syrivel.im.callback.GengHuanBangDingShouJiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.GengHuanBangDingShouJiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.MyCountDownTimer;

import java.util.Map;
import java.util.TreeMap;

public class GengHuanBangDingShouJiActivity extends RxAppActivity<GengHuanBangDingShouJiCallBack, GengHuanBangDingShouJiPrsenter> implements GengHuanBangDingShouJiCallBack , MyCountDownTimer.MyCountDownTimerInterface{


    ImageView imageFanhui;
    TextView tvPhone;
    EditText etNeePhone;
    EditText etCode;
    TextView tvGetcode;
    TextView tvQuerengenghuan;
    LinearLayout llTankuang;
    private MyCountDownTimer timer;
    /**
     * Last value passed to onTick, stored as received.
     */
    private String millisUntilFinished = "";
    /**
     * True when a code request is allowed; onTick sets it false and onFinish sets it back to true.
     */
    private boolean ischongxihuoqu = true;

    @Override
    public GengHuanBangDingShouJiPrsenter initPresenter() {
        return new GengHuanBangDingShouJiPrsenter();
    }

    @Override
    protected void intView() {
        // Created once per screen and started only from getCodeSuccesss; this activity receives
        // its onTick and onFinish calls.
        timer = new MyCountDownTimer(60000, 1000);
        timer.setMyCountDownTimerInterface(this);
        // Shows the current number unmasked, read from the cached user info, which must already be
        // loaded.
        tvPhone.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_genghuanbangdingshoujihao;
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the widget fields and click listeners through
        // GengHuanBangDingShouJiActivity_ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls that would write to tvGetcode after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_getcode:
                // While the countdown runs, a tap on the get-code text is ignored with no message.
                if (ischongxihuoqu) {
                    String phone = etNeePhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phone)) {
                        // TreeMap keeps the keys sorted; the map goes through
                        // MapProcessingUtils.getMap before reaching the presenter.
                        Map<String, String> map = new TreeMap<>();
                        map.put("mobile", phone);
                        map.put("type", "5");
                        presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    } else {
                        showToast("请输入手机号码");
                    }

                }
                break;
            case R.id.tv_querengenghuan:
                String code = etCode.getText().toString().trim();
                String phone1 = etNeePhone.getText().toString().trim();
                // Code is checked first: an empty code shows a toast, while a filled code with an
                // empty phone sends nothing and shows no message.
                if (!TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(phone1)) {
                        Map<String, String> map = new TreeMap<>();
                        // Appending "" turns the uid into a String for the map.
                        map.put("uid", HuoQuDiZhi.getInstance().getUserInfoBean().getUid() + "");
                        map.put("mobile", phone1);
                        map.put("code", code);
                        presenter.update_mobile(MapProcessingUtils.getInstance().getMap(map));
                    }

                } else {
                    showToast("请输入验证码");
                }
                break;
        }
    }

    @Override
    public void getCodeSuccesss(String success) {
        // The timer starts only after the presenter reports success, so a failed request leaves
        // the button usable at once.
        timer.start();
        showToast(success);
    }

    @Override
    public void getCodeFail(String error) {
        showToast(error);
    }

    @Override
    public void update_mobileSuccesss(String success) {
        showToast(success);
        // The cached number is taken from the input field at reply time, so later screens reading
        // getMobile see the new number.
        HuoQuDiZhi.getInstance().getUserInfoBean().setMobile(etNeePhone.getText().toString().trim());
        finish();
    }

    @Override
    public void update_mobileFail(String error) {
        showToast(error);
    }

    @Override
    public void onTick(String millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        ischongxihuoqu = false;
        tvGetcode.setText("重新获取"+millisUntilFinished+"秒");
    }

    @Override
    public void onFinish() {
        // Re-enables code requests and drops the seconds from the label.
        ischongxihuoqu = true;
        tvGetcode.setText("重新获取");
    }
}
