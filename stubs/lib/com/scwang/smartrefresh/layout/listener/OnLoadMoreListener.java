package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's OnLoadMoreListener: called when loading more starts
 * (pull up released past the footer, or autoLoadMore()). The listener ends it with
 * finishLoadMore().
 */
public interface OnLoadMoreListener {

  void onLoadMore(RefreshLayout refreshLayout);
}
