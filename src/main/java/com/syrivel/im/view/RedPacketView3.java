package com.syrivel.im.view;

import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.entity.UnfinishedRedEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface RedPacketView3 {

    void showUnfinishedRed(UnfinishedRedEntity arg);

    void showOpenDialog(RedDetailsEntity redDetails, int position);

    void onRedPacketGrabbed(RedDetailsEntity redDetails, int position);

    default void onUnfinishedRed(UnfinishedRedEntity arg) {
        showUnfinishedRed(arg);
    }

    default void onRedDetails(RedDetailsEntity redDetails, int position) {
        showOpenDialog(redDetails, position);
    }

    default void onRedDetailsById(RedDetailsEntity redDetails, int position) {
        onRedPacketGrabbed(redDetails, position);
    }
}
