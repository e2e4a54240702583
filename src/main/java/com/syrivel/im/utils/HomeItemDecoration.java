/*
 * Adds grid spacing around RecyclerView items, converting the dp value to pixels once in the
 * constructor.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格的间距：每格左右各留 space(dp) 的一半，下面留 space，第一行上面也留，spanCount 列
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public HomeItemDecoration(Context context, int space, int spanCount) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px, so each
        // side gets 14 and adjacent items sit 28 apart.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        // Only the first spanCount adapter positions get a top gap; NO_POSITION (-1) is skipped.
        if (position >= 0 && position < spanCount) {
            outRect.top = space;
        }
    }
}
