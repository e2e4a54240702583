/*
 * Touch listener that passes each touch on the voice control, with a callback, to
 * ChatDialog.handleVoiceTouch.
 */
package com.syrivel.im.ui.widget;

import android.view.MotionEvent;
import android.view.View;

public final class VoiceTouchListener implements View.OnTouchListener {

    public VoiceTouchListener(ChatDialog voicePanel, ChatDialog.ChatDialogCallback holder) {
        this.voicePanel = voicePanel;
        this.holder = holder;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.voicePanel.handleVoiceTouch(this.holder, view, event);
        // Returning true consumes the touch, so the view keeps receiving the rest of the gesture
        // after ACTION_DOWN.
        return true;
    }

    public final ChatDialog voicePanel;

    public final ChatDialog.ChatDialogCallback holder;
}
