/*
 * Single-line text view that scrolls its text without end once enabled, and otherwise ends with an
 * ellipsis.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字(群公告)：setMarqueeEnable(true) 开始滚动
 */
public class MarqueeTextView extends AppCompatTextView {
    private boolean marqueeEnable = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        setSingleLine(true);
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(-1);
        // A marquee only runs on a selected view, so selection follows the flag.
        setSelected(enable);
    }

    @Override
    public boolean isFocused() {
        // Reporting focus while enabled keeps the marquee running even when another view holds
        // real focus.
        return marqueeEnable || super.isFocused();
    }
}
