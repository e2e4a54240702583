package com.syrivel.im.view;

import com.syrivel.im.entity.AppConfig;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface AboutView {

    default void onConfigLoaded(AppConfig arg) {
    }

    default void onAppConfigLoaded(AppConfig arg) {
    }

    default void showAppConfig(AppConfig arg) {
        onConfigLoaded(arg);
        onAppConfigLoaded(arg);
    }
}
