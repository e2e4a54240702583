package com.syrivel.im.view;

import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.entity.UnfinishedRedEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface RedPacketView3 {

    void showUnfinishedRed(UnfinishedRedEntity arg);

    void showOpenDialog(RedDetailsEntity arg0, int arg1);

    void onRedPacketGrabbed(RedDetailsEntity arg0, int arg1);

    default void onUnfinishedRed(UnfinishedRedEntity arg) {
        showUnfinishedRed(arg);
    }

    default void onRedDetails(RedDetailsEntity arg0, int arg1) {
        showOpenDialog(arg0, arg1);
    }

    default void onRedDetailsById(RedDetailsEntity arg0, int arg1) {
        onRedPacketGrabbed(arg0, arg1);
    }
}
