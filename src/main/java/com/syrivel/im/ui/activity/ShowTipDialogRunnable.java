/*
 * Shows a tip dialog on the main screen with the event's text under a fixed heading. Confirming it
 * runs LogoutConfirmListener, so acknowledging the message logs the user out.
 */
package com.syrivel.im.ui.activity;

import com.syrivel.im.event.TextEvent;
import com.syrivel.im.ui.widget.TipDialog;

public final class ShowTipDialogRunnable implements Runnable {
    public final MainActivity mainActivity;
    public final TextEvent textEvent;

    @Override
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        TextEvent textEvent = this.textEvent;
        TipDialog dialog = new TipDialog(mainActivity);
        // The logout listener is attached before showTip, so the dialog already has its confirm
        // action when it appears.
        dialog.setOnDialogClickListener(new LogoutConfirmListener(mainActivity));
        dialog.showTip("提示", textEvent.text, "", "确定");
    }

    public ShowTipDialogRunnable(MainActivity mainActivity, TextEvent textEvent) {
        this.mainActivity = mainActivity;
        this.textEvent = textEvent;
    }
}
