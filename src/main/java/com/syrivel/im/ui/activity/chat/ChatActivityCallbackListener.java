/*
 * Holds a ChatActivity as a ScreenshotObserver chat-status callback; the class body has only that
 * reference.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.util.ScreenshotObserver;

public final class ChatActivityCallbackListener implements ScreenshotObserver.ChatStatusCallback {

    public final ChatActivity activity;

    public ChatActivityCallbackListener(ChatActivity activity) {
        this.activity = activity;
    }

}
