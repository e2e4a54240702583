/*
 * Adds spacing around items in a grid or staggered grid. Every item gets a 20 px gap below it.
 * Horizontal gaps depend on the item's column: the outer edges of the first and last columns get
 * none, and inner edges split the gap between neighbours.
 */
package com.syrivel.im.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int bottomSpacing;

    public GridLayoutItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        spacing = 20;
        bottomSpacing = 20;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a single column, every item keeps 20 px on both sides.
        outRect.left = outRect.right = spacing;
        if (spanCount != 1) {
            int order;
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                order = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            } else {
                order = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            }
            // order counts columns from the right. With spanCount 3, span index 0 gives 3, so the
            // left column gets left 0 and right 10. Index 2 gives 1, so the right column gets left
            // 10 and right 0. Index 1 gives 2, with 10 on each side.
            order = spanCount - order;

            if (order == spanCount) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else if (order == 1) {
                outRect.left = spacing / 2;
                outRect.right = 0;
            } else {
                outRect.left = outRect.right = spacing / 2;
            }

        }
        outRect.bottom = bottomSpacing;
    }
}
