/*
 * Drives the popup's again view from the countdown. Each tick shows the remaining whole seconds in
 * one colour. When the countdown finishes, the view is enabled again with a fixed resend label in
 * the link colour.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import com.syrivel.im.R;

/**
 * Counts down the resend button of a {@link BankCodePopWindow}.
 */
class ResendCodeTimer extends CountDownTimer {
    final BankCodePopWindow popWindow;

    /**
     * The time values are in milliseconds and go straight to CountDownTimer.
     */
    ResendCodeTimer(BankCodePopWindow bankCodePopWindow, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.popWindow = bankCodePopWindow;
    }

    @Override
    public void onFinish() {
        this.popWindow.again.setEnabled(true);
        this.popWindow.again.setText("重发验证码");
        this.popWindow.again.setTextColor(this.popWindow.context.getResources().getColor(R.color.text_link));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms shows as 59.
        this.popWindow.again.setText((millisUntilFinished / 1000L) + "秒后可重发");
        this.popWindow.again.setTextColor(this.popWindow.context.getResources().getColor(R.color.chat_record_subscriber2_col));
    }
}
