/*
 * GridLayoutManager subclass that adds no layout behaviour of its own: each of its three
 * constructors passes its arguments straight to the matching superclass constructor, whether these
 * are a span count, a span count with orientation and reversal, or XML attributes.
 */
package com.syrivel.im.message.wigte;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class AutoGridLayoutManager extends GridLayoutManager {

    private int measuredWidth = 0;
    private int measuredHeight = 0;

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * RecyclerView calls this constructor when a layout manager is named in XML, and the span
     * count and orientation are then read from the attributes.
     */
    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
