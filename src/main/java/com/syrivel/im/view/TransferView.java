package com.syrivel.im.view;

import com.syrivel.im.entity.TransferDetailsEntity;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.entity.TransferSettingEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface TransferView {

    void showTransferDetails(TransferDetailsEntity arg);

    void onReceiveSuccess();

    void onReturnSuccess();

    default void dismissLoading() {
    }

    default void showLoading() {
    }

    default void onTransferConfirmed() {
    }

    default void showTransferDetail(TransferDetailsEntity arg) {
        showTransferDetails(arg);
    }

    default void onTransferReturned() {
    }

    default void onTransferCreated(TransferEntity arg) {
    }

    default void onTransferSettings(TransferSettingEntity arg) {
    }
}
