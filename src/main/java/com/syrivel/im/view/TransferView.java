/*
 * Every member has a default body, so each screen overrides only the calls it takes and any other
 * call does nothing. The last five forward a second name to the earlier method that takes the same
 * data.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.TransferDetailsEntity;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.entity.TransferSettingEntity;

/**
 * Screen callbacks of TransferPresenter (the transfer details screen) and TransferPresenter2 (the
 * transfer screen); each screen takes only its own calls.
 */
public interface TransferView {

    default void showTransferDetails(TransferDetailsEntity arg) {
    }

    default void onReceiveSuccess() {
    }

    default void onReturnSuccess() {
    }

    default void showPayment(TransferEntity arg) {
    }

    default void showSettings(TransferSettingEntity arg) {
    }

    default void dismissLoading() {
    }

    default void showLoading() {
    }

    /**
     * Forwards to onReceiveSuccess, so a screen that overrides only that method also handles this
     * call.
     */
    default void onTransferConfirmed() {
        onReceiveSuccess();
    }

    default void showTransferDetail(TransferDetailsEntity arg) {
        showTransferDetails(arg);
    }

    default void onTransferReturned() {
        onReturnSuccess();
    }

    default void onTransferCreated(TransferEntity arg) {
        showPayment(arg);
    }

    default void onTransferSettings(TransferSettingEntity arg) {
        showSettings(arg);
    }
}
