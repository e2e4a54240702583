package com.syrivel.im.view;

import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.entity.RefundReasonEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ApplySaleView {

    void showRefundReasons(List<RefundReasonEntity> arg);

    void onApplySuccess();

    void showOrderDetails(OrderDetailsEntity arg);

    default void onRefundSuccess() {
        onApplySuccess();
    }
}
