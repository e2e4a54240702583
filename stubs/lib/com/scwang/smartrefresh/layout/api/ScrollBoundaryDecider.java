package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ScrollBoundaryDecider: tells the layout whether the
 * content is at its top (a pull down may refresh) or at its bottom (a pull up may load more).
 */
public interface ScrollBoundaryDecider {

  boolean canRefresh(View content);

  boolean canLoadMore(View content);
}
