/*
 * Gives the search field of a ChatSearchActivity focus and opens the soft keyboard for it when
 * run.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.inputmethod.InputMethodManager;

public final class ChatSearchFocusRunnable implements Runnable {
    public final ChatSearchActivity activity;

    public ChatSearchFocusRunnable(ChatSearchActivity chatSearchActivity) {
        this.activity = chatSearchActivity;
    }

    @Override
    public void run() {
        ChatSearchActivity chatSearchActivity = this.activity;
        // Focusable is set first because requestFocus does not focus a view that is not focusable.
        chatSearchActivity.search.setFocusable(true);
        chatSearchActivity.search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) chatSearchActivity.getSystemService("input_method");
        // getSystemService can return null; focus still moves but no keyboard is shown. Flag 0
        // asks to show the keyboard with no extra flags.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(chatSearchActivity.search, 0);
        }
    }
}
