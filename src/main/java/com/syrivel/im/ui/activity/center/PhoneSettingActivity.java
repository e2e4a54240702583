/*
 * Binds a phone number to the account using an SMS code. The sendCode button asks BindPresenter to
 * send a code to the entered number, and sure submits the phone and code to bindAccount. The
 * presenter answers through the RefreshView callbacks: hideRefresh starts the resend countdown and
 * announces that the code was sent, and showRefresh closes the screen. A 60-second CountDownTimer
 * is created in initWidget and cancelled in onDestroy. It keeps sendCode disabled and shows the
 * seconds left.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.view.RefreshView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.presenter.BindPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.R;

public class PhoneSettingActivity extends BaseActivity<BindPresenter> implements RefreshView {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.sendCode)
    TextView sendCode;
    private CountDownTimer countDownTimer;

    @Override
    public void initWidget() {
        super.initWidget();
        // The timer runs 60,000 ms in 1,000 ms steps. onTick integer-divides the time left, so
        // 59,999 ms left shows as 59 after the label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                sendCode.setText(TextHelper.newBuilder("重新获取").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                // Re-enables the button that hideRefresh disabled and restores the plain label.
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
    }

    @Override
    public int getResId() {
        return R.layout.activity_phone_setting;
    }

    @OnClick({R.id.sendCode, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Only the code field is checked before submitting; the phone text is sent as
                // entered.
                if (TextHelper.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                getPresenter().bindAccount(phone.getText().toString(), code.getText().toString());
                break;
            case R.id.sendCode:
                if (TextHelper.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                getPresenter().requestMobileBinding(phone.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to sendCode after the activity is gone. This
        // relies on initWidget having created the timer.
        countDownTimer.cancel();
    }

    @Override
    public void showRefresh() {
        finish();
    }

    @Override
    public void hideRefresh() {
        // The timer starts before the button is disabled, and the button stays unclickable until
        // onFinish, about a minute later.
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    public Attachable initPresenter() {
        return new BindPresenter(this);
    }
}
