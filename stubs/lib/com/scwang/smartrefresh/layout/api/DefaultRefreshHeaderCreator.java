package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's DefaultRefreshHeaderCreator: makes the header of a
 * layout that was given none (see SmartRefreshLayout.setDefaultRefreshHeaderCreator).
 */
public interface DefaultRefreshHeaderCreator {

  RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
