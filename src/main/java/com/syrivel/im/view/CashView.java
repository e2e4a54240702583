/*
 * Callbacks for a CashEntity, its empty state, and a separately delivered PayListEntity.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.CashEntity;
import com.syrivel.im.entity.PayListEntity;

public interface CashView {
    void showCash(CashEntity data);
    void showCashEmpty();
    void showPayList(PayListEntity data);
}
