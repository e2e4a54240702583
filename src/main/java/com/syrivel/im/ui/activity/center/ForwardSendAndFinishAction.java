/*
 * On forward confirm, posts the activity's prepared message on the default EventBus for whatever
 * subscribers handle it, then closes the collection screen.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.ui.widget.ForwardDialog;

import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public final class ForwardSendAndFinishAction implements ForwardDialog.OnDialogClickListener {
    public final MyCollectionShareTarget holder;

    public ForwardSendAndFinishAction(MyCollectionShareTarget holder) {
        this.holder = holder;
    }

    @Override
    public final void onConfirm() {
        MyCollectionShareTarget target = this.holder;
        Objects.requireNonNull(target);
        // The posted object is the message that the share target filled in just before it showed
        // the forward dialog.
        EventBus.getDefault().post(target.activity.messageInfo);
        target.activity.finish();
    }
}
