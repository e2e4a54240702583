/*
 * Sure-button callback for the payment page's tip dialog. When the user confirms, it closes the
 * page that started the payment, chosen by the activity's payType, and then finishes the payment
 * activity.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.ui.activity.center.RechargeActivity;
import com.syrivel.im.ui.activity.chat.SendRedPacketActivity;
import com.syrivel.im.ui.activity.chat.SingleRedActivity;
import com.syrivel.im.ui.activity.chat.TransferActivity;
import com.syrivel.im.ui.widget.TipDialog;

public final class OrderTypeJumpListener implements TipDialog.SureClickListener {
    /**
     * Despite its name, this is the page's web view client; its own activity field is the payment
     * activity whose payType and finish are used below.
     */
    public final BankPayActivity.PayWebViewClient activity;

    @Override
    public final void onSure() {
        BankPayActivity.PayWebViewClient activity = this.activity;
        // Closes the page that started the payment, then the payment page itself
        switch (activity.activity.payType) {
            // Only payType 0, 1, 3, 4 and 5 map to a page. Any other value, for example 2, closes
            // no extra page, but the payment activity below is still finished.
            case 0:
                MApplication.finishActivity(ConfirmationOrderActivity.class);
                break;
            case 1:
                MApplication.finishActivity(RechargeActivity.class);
                break;
            case 3:
                MApplication.finishActivity(SendRedPacketActivity.class);
                break;
            case 4:
                MApplication.finishActivity(SingleRedActivity.class);
                break;
            case 5:
                MApplication.finishActivity(TransferActivity.class);
                break;
        }
        // Runs after the switch for every payType, so the payment page always closes on confirm.
        activity.activity.finish();
    }

    public OrderTypeJumpListener(BankPayActivity.PayWebViewClient activity) {
        this.activity = activity;
    }
}
