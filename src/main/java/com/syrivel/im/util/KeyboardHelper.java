package com.syrivel.im.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the activity's content for the soft keyboard: when the visible part shrinks by more than
 * a quarter of the screen the keyboard counts as shown, with that difference as its height.
 */
public class KeyboardHelper {

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean nowShown = keyboardHeight > screenHeight / 4;
                if (nowShown && !shown) {
                    shown = true;
                    listener.onKeyboardShown(keyboardHeight);
                } else if (!nowShown && shown) {
                    shown = false;
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }
}
