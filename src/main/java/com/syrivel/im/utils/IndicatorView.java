package com.syrivel.im.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 表情面板的页码圆点
 */
public class IndicatorView extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECT = Color.parseColor("#666666");

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * 创建 count 个圆点，第一个选中
     */
    public void initIndicator(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dot.setLayoutParams(lp);
            dot.setBackground(dot(i == 0 ? COLOR_SELECT : COLOR_NORMAL));
            addView(dot);
        }
    }

    /**
     * 选中从 startPosition 移到 nextPosition
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        if (startPosition < 0 || nextPosition < 0 || startPosition >= getChildCount() || nextPosition >= getChildCount()) {
            return;
        }
        getChildAt(startPosition).setBackground(dot(COLOR_NORMAL));
        getChildAt(nextPosition).setBackground(dot(COLOR_SELECT));
    }

    private GradientDrawable dot(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
