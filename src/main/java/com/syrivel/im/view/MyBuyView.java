/*
 * Callbacks for a MyBuyEntity, an empty state, single-record updates flagged by isLoadMore, hiding
 * the loading state, and error codes.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.MyBuyEntity;

public interface MyBuyView {
    void showMyBuy(MyBuyEntity data);
    void showBuyEmpty();
    void updateBuyRecord(boolean isLoadMore, MyBuyEntity.RecordsBean data);

    void hideBuyLoading();

    void onBuyError(int code);
}
