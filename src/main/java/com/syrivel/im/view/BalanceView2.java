/*
 * Callbacks for a BalanceEntity result, an empty state and hiding the loading state.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.BalanceEntity;

public interface BalanceView2 {
    void showBalanceDetail(BalanceEntity data);

    void showBalanceEmpty();

    void hideBalanceLoading();
}
