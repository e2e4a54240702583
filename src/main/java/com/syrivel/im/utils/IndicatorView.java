/*
 * Maps two older method names onto the parent's API: initIndicator forwards the dot count to
 * setCount, and playByStartPointToNext forwards both positions to changeSelection, adding no state
 * of its own.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 表情面板的页码圆点：保留拼音包界面用的类名和方法名，圆点由 ui.widget.IndicatorView 画（两套界面共用 fragment_chat_emotion）
 */
public class IndicatorView extends com.syrivel.im.ui.widget.IndicatorView {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 创建 count 个圆点，第一个选中
     */
    public void initIndicator(int count) {
        setCount(count);
    }

    /**
     * 选中从 startPosition 移到 nextPosition
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        changeSelection(startPosition, nextPosition);
    }
}
