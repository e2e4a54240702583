package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's DefaultRefreshFooterCreator: makes the footer of a
 * layout that was given none (see SmartRefreshLayout.setDefaultRefreshFooterCreator).
 */
public interface DefaultRefreshFooterCreator {

  RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
