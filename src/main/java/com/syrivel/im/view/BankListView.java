/*
 * Delivers a BankListEntity on success, or only an int code on error.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.BankListEntity;

public interface BankListView {
    void showBankList(BankListEntity data);

    void onBankListError(int code);
}
