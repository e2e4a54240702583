package com.syrivel.im.view;

import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.entity.HomePageEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface HomeView {

    void showHomeData(HomeEntity arg);

    void showGoodsPage(HomePageEntity arg);

    void finishRefresh();

    default void hideLoading() {
        finishRefresh();
    }

    default void showHome(HomeEntity arg) {
        showHomeData(arg);
    }

    default void showHomePage(HomePageEntity arg) {
        showGoodsPage(arg);
    }
}
