/*
 * Password-entry callback for one order. When the password popup reports the entered code, the
 * listener passes the stored order number and that password to the activity presenter's
 * loadOrderInfo.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.ui.widget.PwdPopWindow;

public final class PasswordConfirmListener implements PwdPopWindow.CodeInputListener {
    public final ConfirmationOrderActivity activity;
    /**
     * Fixed when the listener is built, so every password entered through this listener is sent
     * for the same order.
     */
    public final String orderNo;

    @Override
    public final void onPasswordEntered(String password) {
        activity.getPresenter().loadOrderInfo(orderNo, password);
    }

    public PasswordConfirmListener(ConfirmationOrderActivity activity, String orderNo) {
        this.activity = activity;
        this.orderNo = orderNo;
    }
}
