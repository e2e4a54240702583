/*
 * Forwards CountDownTimer ticks and finish to an optional listener, converting the remaining
 * milliseconds to whole seconds as text.
 */
package com.syrivel.im.utils;

import android.os.CountDownTimer;

/**
 * 验证码倒计时：每秒回调剩余秒数
 */
public class MyCountDownTimer extends CountDownTimer {

    private MyCountDownTimerInterface myCountDownTimerInterface;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setMyCountDownTimerInterface(MyCountDownTimerInterface myCountDownTimerInterface) {
        this.myCountDownTimerInterface = myCountDownTimerInterface;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Without a listener, ticks and finish are dropped.
        if (myCountDownTimerInterface != null) {
            // Integer division rounds down, so 59,400 ms left shows "59".
            myCountDownTimerInterface.onTick(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (myCountDownTimerInterface != null) {
            myCountDownTimerInterface.onFinish();
        }
    }

    public interface MyCountDownTimerInterface {
        void onTick(String millisUntilFinished);

        void onFinish();
    }
}
