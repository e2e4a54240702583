/*
 * Pairs a PayController with the selected PayListEntity as a password popup's change-click
 * listener; the class adds no methods beyond storing both.
 */
package com.syrivel.im.util;

import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.ui.widget.PwdPopWindow;

public final class PayPasswordCallback implements PwdPopWindow.ChangeClickListener {
    public final PayController payController;
    public final PayListEntity payListEntity;

    public PayPasswordCallback(PayController payController, PayListEntity payListEntity) {
        this.payController = payController;
        this.payListEntity = payListEntity;
    }
}
