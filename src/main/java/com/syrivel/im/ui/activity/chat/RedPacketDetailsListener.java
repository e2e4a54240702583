/*
 * Open action of the red-packet pop-up in ChatActivity. The tapped packet's details entity goes
 * unchanged to the presenter's grabRedPacket.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.ui.widget.RedPacketPopWindow;

public final class RedPacketDetailsListener implements RedPacketPopWindow.OpenRedListener {

    public final ChatActivity activity;

    public RedPacketDetailsListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpenRed(RedDetailsEntity redEntity) {
        activity.getPresenter().grabRedPacket(redEntity);
    }
}
