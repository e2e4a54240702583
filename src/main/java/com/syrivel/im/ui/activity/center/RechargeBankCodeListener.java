/*
 * Handles the bank verification popup during recharge. A submitted code shows progress, pays the
 * order with the selected bank's id, closes the popup and resets the countdown.
 */
package com.syrivel.im.ui.activity.center;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrivel.im.ui.widget.BankCodePopWindow;

class RechargeBankCodeListener implements BankCodePopWindow.OnCodeClickListener
{
    final RechargeActivity activity;

    RechargeBankCodeListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeInput(String code) {
        activity.showProgress("支付中，请稍等");
        activity.getPresenter().payOrder(activity.orderNo, code, activity.selectedBank.id + "");
        activity.bankCodePopWindow.dismiss();
        activity.resetCodeTimer(null);
    }

    @Override
    public void onResendClick(TextView resend, CountDownTimer countDownTimer) {
        // The codeCounting flag makes taps during a running countdown do nothing. The popup's
        // timer is stored on the activity so the activity can reset it later.
        if (!activity.codeCounting) {
            activity.codeCounting = true;
            activity.countDownTimer = countDownTimer;
            activity.getPresenter().submitWithdraw(activity.orderNo, activity.selectedBank.id + "");
        }
    }
}
