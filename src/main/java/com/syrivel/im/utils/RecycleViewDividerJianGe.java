/*
 * Adds a divider-height gap above the first adapter item, on top of RecycleViewDivider's offsets.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带间隔的分割线：同 RecycleViewDivider，另外第一项上面也留出分割线的高度
 */
public class RecycleViewDividerJianGe extends RecycleViewDivider {
    /**
     * Own copy of the thickness, since the parent field is private.
     */
    private final int mDividerHeight;

    public RecycleViewDividerJianGe(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            // The parent's onDraw paints only below or beside items, so this top gap is left
            // unpainted.
            outRect.top = mDividerHeight;
        }
    }
}
