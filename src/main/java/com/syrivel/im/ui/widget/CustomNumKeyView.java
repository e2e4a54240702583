/*
 * Builds a 4-by-3 phone-style keypad in code and reports taps to one CodeInputListener. The
 * constructor lays out four horizontal rows of three equal-width TextViews taken from KEYS. Each
 * key reads the listener when it is tapped, so setOnCallBack can be called before or after the
 * view is built. The blank key has no click handler, 删除 maps to onKeyDelete, and every digit maps
 * to onKeyInput with its text.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：0-9 和删除键，按键通过 CodeInputListener 回调。
 */
public class CustomNumKeyView extends LinearLayout {
    /**
     * Read row by row at index row*3+col; for example row 3, col 1 gives index 10, which is "0".
     * The empty entry leaves the bottom-left cell blank.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private CodeInputListener listener;

    public CustomNumKeyView(Context context) {
        this(context, null);
    }

    public CustomNumKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTextSize(22);
                keyView.setGravity(Gravity.CENTER);
                // 52dp converted to pixels, so at density 3.0 each key is 156 px tall. A width of
                // 0 with weight 1 splits each row into equal thirds.
                int height = (int) (52 * getResources().getDisplayMetrics().density);
                line.addView(keyView, new LayoutParams(0, height, 1));
                // The blank key is still added so the bottom row keeps three columns, but it gets
                // no click handler.
                if (key.isEmpty()) continue;
                keyView.setOnClickListener(v -> {
                    // The listener is null until setOnCallBack runs, and taps made before then are
                    // dropped.
                    if (listener == null) return;
                    if ("删除".equals(key)) listener.onKeyDelete();
                    else listener.onKeyInput(key);
                });
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCallBack(CodeInputListener listener) {
        this.listener = listener;
    }

    public interface CodeInputListener {
        void onKeyInput(String key);

        void onKeyDelete();
    }
}
