/*
 * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException. The constructors only
 * pass their arguments through. onLayoutChildren runs the normal layout, prints the stack trace if
 * that exception occurs and returns, so that one pass is left incomplete.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据刷新时 RecyclerView 偶发的 IndexOutOfBoundsException 在这里吃掉
 */
public class WrapContentLinearLayoutManagerS extends LinearLayoutManager {

    public WrapContentLinearLayoutManagerS(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManagerS(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManagerS(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
