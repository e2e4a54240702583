package com.syrivel.im.view;

import com.syrivel.im.entity.GoodsDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GoodsDetailsView {

    void showGoodsDetails(GoodsDetailsEntity arg);

    void onCollectionChanged(boolean arg);

    void showPayDialog(String arg);

    default void onGoodsStatusChanged(boolean arg) {
        onCollectionChanged(arg);
    }

    default void showOrderId(String arg) {
        showPayDialog(arg);
    }
}
