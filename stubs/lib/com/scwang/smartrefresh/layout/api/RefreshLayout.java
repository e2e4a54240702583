package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshLayout: the calls the app makes on its refresh
 * layouts. SmartRefreshLayout is the only implementation.
 */
public interface RefreshLayout {

  RefreshLayout setRefreshHeader(RefreshHeader header);

  RefreshLayout setRefreshFooter(RefreshFooter footer);

  RefreshLayout setPrimaryColorsId(int... colorIds);

  RefreshLayout setEnableRefresh(boolean enabled);

  RefreshLayout setEnableLoadMore(boolean enabled);

  RefreshLayout setNoMoreData(boolean noMoreData);

  RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider);

  RefreshLayout setOnRefreshListener(OnRefreshListener listener);

  RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

  RefreshLayout finishRefresh();

  RefreshLayout finishLoadMore();

  boolean autoRefresh();

  boolean autoLoadMore();
}
