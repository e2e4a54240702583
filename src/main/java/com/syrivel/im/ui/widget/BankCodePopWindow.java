/*
 * Bottom popup for entering an SMS code into six cells with a custom numeric keypad. The
 * constructor inflates and binds the layout, makes the popup focusable with a touch interceptor,
 * creates a 60 s resend timer and wires the keypad to a KeyboardCallback. showCodeInput must run
 * before dismiss: it records the host window, masks the phone number into the tip, dims the host,
 * shows the popup, optionally starts the timer and clears the cells. dismiss restores the host
 * window's attributes.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;

public class BankCodePopWindow extends PopupWindow {

    Context context;

    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.code5)
    TextView code5;
    @BindView(R.id.code6)
    TextView code6;
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.keyView)
    CustomNumKeyView keyView;

    private Unbinder unbinder;
    /**
     * Set through setOnCodeClickListener; may be null, and resend clicks then only disable the
     * button.
     */
    OnCodeClickListener codeListener;

    /**
     * One timer, created once, started by any show that asks for a countdown and handed to the
     * listener on resend.
     */
    private CountDownTimer resendTimer;

    @SuppressLint("ClickableViewAccessibility")
    public BankCodePopWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_input_code_layout, null);
        this.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchInterceptor(new BankCodeTouchListener(this));
        setAnimationStyle(R.style.anim_popup_dir);


        // 60 * 1000 ms in total with 1000 ms ticks gives a countdown of about sixty steps.
        resendTimer = new ResendCodeTimer(this, 60 * 1000, 1000);
        again.setEnabled(false);

        keyView.setOnCallBack(new KeyboardCallback(this));
    }

    /**
     * Host window set by showCodeInput; dismiss reads it, so dismissing before any showCodeInput
     * call fails with a null window.
     */
    private Window window;

    @SuppressLint("SetTextI18n")
    public void showCodeInput(boolean shouldCountDown, String phoneNum, View parent, Window window) {
        this.window = window;
        // The phone number needs at least seven characters: for 12345678901, substring(0, 3) is
        // 123 and substring(7) is 8901, giving 123****8901.
        if (!TextUtils.isEmpty(phoneNum)) {
            String previousNum = phoneNum.substring(0, 3);
            String nextNum = phoneNum.substring(7);
            phoneNum = previousNum + "****" + nextNum;
            tip.setText("请输入手机号" + phoneNum + "收到的短信验证码");
        }
        // Lowers the host window's alpha to 0.6 and adds the dim flag; dismiss reverses both.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wl);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (shouldCountDown)
            resendTimer.start();
        // Cells are cleared on every show so a code typed during an earlier show is gone.
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
        code5.setText("");
        code6.setText("");
    }


    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wl);
    }

    @OnClick({R.id.again, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again:
                // The button is disabled before the callback, which receives the button and the
                // shared timer.
                again.setEnabled(false);
                if (codeListener != null) {
                    codeListener.onResendClick(again, resendTimer);
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }


    public void setOnCodeClickListener(OnCodeClickListener listener) {
        codeListener = listener;
    }

    public interface OnCodeClickListener {
        void onResendClick(TextView timer, CountDownTimer countDownTimer);

        void onCodeInput(String code);
    }

    /**
     * Code listener of a screen that only handles the resend button, under its own click name.
     */
    public interface onCodeClickListener extends OnCodeClickListener {
        /**
         * Implementers supply only this method; the defaults below send resend clicks to it and
         * ignore code input.
         */
        void onSettingClick();

        @Override
        default void onResendClick(TextView timer, CountDownTimer countDownTimer) {
            onSettingClick();
        }

        @Override
        default void onCodeInput(String code) {
        }
    }

}
