/*
 * When the pop window reports an opened red packet, this asks the activity's presenter to load
 * that packet's details. It passes along the list position fixed when the listener was created.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.presenter.RedPacketPresenter3;
import com.syrivel.im.ui.widget.RedPacketPopWindow;

public final class RedPacketDetailSelector implements RedPacketPopWindow.OpenRedListener {
   public final UnfinishedRedPacketActivity activity;
   public final int position;

   public RedPacketDetailSelector(UnfinishedRedPacketActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void onOpenRed(RedDetailsEntity entity) {
      activity.getPresenter().loadRedDetailsById(entity, position);
   }
}
