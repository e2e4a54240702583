package com.syrivel.im.view;

import com.syrivel.im.entity.UserRedCountEntity;
import com.syrivel.im.entity.UserRedRecordEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface RedStatisticsView {

    void showRecords(UserRedRecordEntity arg);

    void showCount(UserRedCountEntity arg);

    default void showRedCount(UserRedCountEntity arg) {
        showCount(arg);
    }

    default void showRedRecords(UserRedRecordEntity arg) {
        showRecords(arg);
    }
}
