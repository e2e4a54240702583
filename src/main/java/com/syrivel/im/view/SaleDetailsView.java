package com.syrivel.im.view;

import com.syrivel.im.entity.SaleDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface SaleDetailsView {

    void showDetails(SaleDetailsEntity arg);

    void onRefundResult(boolean arg);

    void onRefundRequested();

    default void onRefundApplied() {
        onRefundRequested();
    }

    default void onRefundAudited(boolean arg) {
        onRefundResult(arg);
    }

    default void showSaleDetails(SaleDetailsEntity arg) {
        showDetails(arg);
    }
}
