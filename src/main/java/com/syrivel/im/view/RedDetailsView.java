package com.syrivel.im.view;

import com.syrivel.im.entity.RedDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface RedDetailsView {

    void onDetailsLoaded(RedDetailsEntity arg);

    default void showRedDetails(RedDetailsEntity arg) {
        onDetailsLoaded(arg);
    }
}
