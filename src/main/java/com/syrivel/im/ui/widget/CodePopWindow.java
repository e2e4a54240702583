/*
 * Bottom popup for typing a four-digit verification code on a custom number keypad, with a resend
 * button tied to a 60-second countdown. The constructor inflates the layout, binds the views,
 * leaves resend disabled and creates the timer. showPopup must come before dismiss, because
 * showPopup stores the host window and dims it, and dismiss restores it. release cancels the timer
 * and clears the bindings, so it has to be the last call.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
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

public class CodePopWindow extends PopupWindow {
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.key_view)
    CustomNumKeyView keyView;
    /**
     * Gets resend clicks from onViewClicked.
     */
    CodeClickListener clickListener;
    Context context;
    private CountDownTimer timer;
    private Window window;
    private Unbinder unbinder;

    /**
     * The countdown runs 60000 ms with a tick every 1000 ms, about sixty ticks. Resend stays
     * disabled when the popup is built.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CodePopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_code, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchInterceptor(new CodeTouchListener(this));
        setAnimationStyle(R.style.anim_popup_bottom);
        again.setEnabled(false);
        timer = new ResendCountDownTimer(this, 60 * 1000, 1000);
        keyView.setOnCallBack(new CodeInputKeyListener(this));
    }

    /**
     * Empties all four digit boxes.
     */
    public void clearCodes() {
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
    }

    /**
     * Nulls the timer and the unbinder, so a second call, or a later showPopup with timerStart,
     * fails on the null fields.
     */
    public void release() {
        timer.cancel();
        timer = null;
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Uses the window stored by showPopup and restores full opacity, removing the dim it
        // added.
        WindowManager.LayoutParams windowParam = window.getAttributes();
        windowParam.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowParam);
    }

    /**
     * Sets the host window's alpha to 0.6 and adds the dim flag before showing at the bottom. The
     * digit boxes are cleared each time, so earlier input never reappears.
     */
    public void showPopup(boolean timerStart, View view, Window window) {
        this.window = window;
        WindowManager.LayoutParams windowParam = window.getAttributes();
        windowParam.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowParam);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Starting the timer is up to the caller, so reopening the popup can leave a running
        // countdown alone.
        if (timerStart) {
            timer.start();
        }
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.again:
                // Hands the resend view and the timer to the listener. Without a listener, the tap
                // does nothing.
                if (clickListener != null) {
                    clickListener.onResendClicked(again, timer);
                }
                break;
        }
    }

    public void setOnCodeClickListener(CodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CodeClickListener {
        void onCodeEntered(String code);

        void onResendClicked(TextView view, CountDownTimer timer);
    }
}
