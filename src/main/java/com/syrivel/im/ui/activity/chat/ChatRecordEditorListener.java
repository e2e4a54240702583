/*
 * Forwards every editor action from a TextView to ChatRecordActivity.onSearchAction with the same
 * arguments. It then returns false, so the action counts as not consumed and the platform's
 * default handling still runs.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ChatRecordEditorListener implements TextView.OnEditorActionListener {
    public final ChatRecordActivity activity;

    public ChatRecordEditorListener(ChatRecordActivity chatRecordActivity) {
        this.activity = chatRecordActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.activity.onSearchAction(textView, i, keyEvent);
        return false;
    }
}
