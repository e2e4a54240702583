/*
 * Handles the bank verification-code popup for an order payment: entering a code shows progress,
 * asks the activity's presenter to pay with the order number and the bank id as a string, then
 * closes the popup. A resend tap instead records the countdown on the activity, once.
 */
package com.syrivel.im.ui.activity.market;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrivel.im.ui.widget.BankCodePopWindow;

class ConfirmationOrderPayCallback implements BankCodePopWindow.OnCodeClickListener {
    final ConfirmationOrderActivity activity;

    ConfirmationOrderPayCallback(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeInput(String value) {
        activity.showProgress("支付中，请稍等");
        activity.getPresenter().startOrderPayment(activity.orderNo, value, activity.bank.id+"");
        activity.bankCodePopWindow.dismiss();
        activity.openBankPay(null);
    }

    @Override
    public void onResendClick(TextView tv_resend, CountDownTimer countDownTimer) {
        // While isCountingDown stays true, further resend taps skip the presenter call and keep
        // the first timer.
        if (!activity.isCountingDown) {
            activity.isCountingDown = true;
            activity.countDownTimer = countDownTimer;
            activity.getPresenter().cancelOrder(activity.orderNo, activity.bank.id+"");
        }
    }
}
