/*
 * Adds spacing around the RecyclerView items at every adapter position except 0, which gets no
 * offsets. Each such item gets 20 pixels on the left and right and 20 pixels below. When spanCount
 * is not 1, the column comes from the span index in the view's layout params, read as
 * staggered-grid or grid params depending on the layout manager. Inner edges then get half
 * spacing.
 */
package com.syrivel.im.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int bottomSpacing;

    public HomeItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        spacing = 20;
        bottomSpacing = 20;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 第一项，不设置任何间距
        if (position == 0) {
            return;
        }

        outRect.left = spacing;
        outRect.right = spacing;
        if (spanCount!=1){
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int column = 0;
            if (layoutManager instanceof StaggeredGridLayoutManager){
                column= ((StaggeredGridLayoutManager.LayoutParams) view
                        .getLayoutParams()).getSpanIndex();
            }else {
                column = ((GridLayoutManager.LayoutParams) view
                        .getLayoutParams()).getSpanIndex();
            }



            // The first test holds only for column 0. With spanCount 2: column 0 gets left 20 and
            // right 10, and column 1 gets left 10 and right 20. With spanCount 3, the middle
            // column gets 10 on both sides.
            if ((spanCount - column) == spanCount){//最左边
                outRect.right=spacing/2;
            }else if ((spanCount - column) == 1){//最右边
                outRect.left=spacing/2;
            }else {
                outRect.left=spacing/2;
                outRect.right=spacing/2;
            }




        }

        outRect.bottom = bottomSpacing;


    }
}
