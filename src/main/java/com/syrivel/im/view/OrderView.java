package com.syrivel.im.view;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface OrderView {

    void showPayInfo(PayListEntity arg);

    void showBankCodePopup();

    void openSellerChat(boolean arg0, GoodsDetailsEntity arg1);

    void showAddresses(List<AddressEntity> arg);

    void onOrderCreated(OrderEntity arg);

    void openPayPage(java.lang.String arg);

    void onOrderPaid(OrderEntity arg);

    void startFaceAuth(String arg);

    void openBankPay(String arg);

    void onPrepayReady(String arg);

    default void showOrderPayment(OrderEntity arg) {
    }

    default void showPayStatus(String arg) {
    }

    default void showPayResult(Object arg) {
    }

    default void showOrderInfo(OrderEntity arg) {
    }

    default void showOrderList(List arg) {
    }

    default void showPayList(PayListEntity arg) {
    }

    default void showFavoriteState(Boolean arg0, GoodsDetailsEntity arg1) {
    }

    default void showPaymentRefreshed(String arg) {
    }

    default void onOrderCanceled() {
        showBankCodePopup();
    }
}
