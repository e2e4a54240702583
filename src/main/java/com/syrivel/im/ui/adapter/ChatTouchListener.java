/*
 * Forwards each touch event on a view to its ChatAdapter's onTouchDown, whatever the action.
 */
package com.syrivel.im.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ChatTouchListener implements View.OnTouchListener {
    public final ChatAdapter adapter;

    public ChatTouchListener(ChatAdapter chatAdapter) {
        this.adapter = chatAdapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        adapter.onTouchDown(view, motionEvent);
        // False leaves the event unconsumed, so the view's own click and long-press handling still
        // runs.
        return false;
    }
}
