/*
 * Counts down the resend wait for a CodePopWindow. On each tick it writes the remaining seconds
 * into the window's again button, and when time runs out it restores the button's label and colour
 * and enables it.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import com.syrivel.im.R;

class ResendCountDownTimer extends CountDownTimer {

    final CodePopWindow window;

    ResendCountDownTimer(CodePopWindow app, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        window = app;
    }

    @Override
    public void onFinish() {
        // Re-enabling the button here is what lets the user request another code.
        window.again.setEnabled(true);
        window.again.setText("重发验证码");
        window.again.setTextColor(window.context.getResources().getColor(R.color.text_link));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Shows the remaining time in whole seconds by integer division, so 59500 ms reads as 59.
        window.again.setText(millisUntilFinished / 1000 + "秒后可重发");
        window.again.setTextColor(window.context.getResources().getColor(R.color.chat_record_subscriber2_col));
    }
}
