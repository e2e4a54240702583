/*
 * Callbacks through which the order flow reports back to its screen: payment options and addresses
 * to show, the created and the paid order, and the strings that open the next payment or
 * verification step.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import java.util.List;

public interface OrderView {

    void showPayInfo(PayListEntity arg);

    void showBankCodePopup();

    void openSellerChat(boolean openChat, GoodsDetailsEntity entity);

    void showAddresses(List<AddressEntity> arg);

    void onOrderCreated(OrderEntity arg);

    void openPayPage(java.lang.String arg);

    void onOrderPaid(OrderEntity arg);

    void startFaceAuth(String arg);

    void openBankPay(String arg);

    void onPrepayReady(String arg);
}
