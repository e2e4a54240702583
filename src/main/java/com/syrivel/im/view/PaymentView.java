/*
 * Callbacks that deliver plain strings for an order id, an error, a message and a URL, a start
 * signal, and PayListEntity, OrderEntity and RechargeEntity objects.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.entity.RechargeEntity;

public interface PaymentView {
    /**
     * Receives only the order id string, not an entity.
     */
    void showPaymentResult(String orderId);

    void showPaymentError(String msg);

    void showPayMessage(String msg);

    void showPayUrl(String url);

    void onPaymentStart();

    void showPayList(PayListEntity data);

    /**
     * 显示 预下单
     */
    void showOrder(OrderEntity data);

    /**
     * 显示 充值
     */
    void showRecharge(RechargeEntity data);
}
