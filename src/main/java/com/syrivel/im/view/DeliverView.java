package com.syrivel.im.view;

import com.syrivel.im.entity.LogisticsEntity;
import com.syrivel.im.entity.OrderDetailsEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface DeliverView {

    void showLogisticsList(List<LogisticsEntity> arg);

    void onDeliverSuccess();

    default void onDeliverySuccess() {
        onDeliverSuccess();
    }

    default void showLogisticsCompanies(List arg) {
        showLogisticsList(arg);
    }

    void showOrderDetails(OrderDetailsEntity arg);
}
