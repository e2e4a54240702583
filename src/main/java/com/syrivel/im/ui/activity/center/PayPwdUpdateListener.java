/*
 * Code listener for the password-update popup; it keeps a reference to the pay-password screen it
 * serves.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.UpdatePwdPopWindow;

public final class PayPwdUpdateListener implements UpdatePwdPopWindow.OnCodeClickListener {
    public final PayPwdManageActivity activity;

    public PayPwdUpdateListener(PayPwdManageActivity activity) {
        this.activity = activity;
    }
}
