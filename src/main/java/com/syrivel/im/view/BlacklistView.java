package com.syrivel.im.view;

import com.syrivel.im.entity.GoodsClassifyEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface BlacklistView {

    default void onClassifiesLoaded(List<GoodsClassifyEntity> arg) {
    }

    default void showClassifies(List<GoodsClassifyEntity> arg) {
    }

    default void showBlacklist(List arg) {
        onClassifiesLoaded(arg);
        showClassifies(arg);
    }
}
