/*
 * Holds a SystemMessageActivity as a system menu click listener and declares no methods beyond its
 * constructor.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.SystemMenuPopWindow;

public final class SystemMessageMenuListener implements SystemMenuPopWindow.OnSystemMenuClickListener {
    public final SystemMessageActivity activity;

    public SystemMessageMenuListener(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }
}
