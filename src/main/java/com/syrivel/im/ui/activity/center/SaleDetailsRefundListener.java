/*
 * Holds a SaleDetailsActivity and an AuditRefundDialog as an
 * AuditRefundDialog.OnDialogClickListener. No method is declared here, so instances carry only
 * these two references, which the constructor sets.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.AuditRefundDialog;

public final class SaleDetailsRefundListener implements AuditRefundDialog.OnDialogClickListener {

    public SaleDetailsRefundListener(SaleDetailsActivity saleDetailsActivity, AuditRefundDialog refundDialog) {
        this.saleDetailsActivity = saleDetailsActivity;
        this.refundDialog = refundDialog;
    }

    public final SaleDetailsActivity saleDetailsActivity;
    public final AuditRefundDialog refundDialog;

}
