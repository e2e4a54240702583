package com.syrivel.im.view;

import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface RedPacketView2 {

    void onRedSettingLoaded(RedSettingEntity arg);

    void showPayDialog(RedPacketEntity arg);

    default void showRedPacketOrder(RedPacketEntity arg) {
        showPayDialog(arg);
    }

    default void showRedSetting(RedSettingEntity arg) {
        onRedSettingLoaded(arg);
    }
}
