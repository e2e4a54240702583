/*
 * Callbacks for a MySaleEntity, an empty state, single-record updates flagged by isLoadMore, and
 * error codes.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.MySaleEntity;

public interface MySaleView {

    void showMySale(MySaleEntity entity);
    void showSaleEmpty();
    void updateSaleRecord(boolean isLoadMore, MySaleEntity.RecordsBean mySaleRecord);

    void onSaleError(int code);
}
