package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's OnRefreshListener: called when a refresh starts
 * (pull released past the header, or autoRefresh()). The listener ends it with finishRefresh().
 */
public interface OnRefreshListener {

  void onRefresh(RefreshLayout refreshLayout);
}
