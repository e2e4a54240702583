package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshState: the states this stand-in's layout goes
 * through (the app only passes them on).
 */
public enum RefreshState {
  None,
  PullDownToRefresh,
  ReleaseToRefresh,
  Refreshing,
  RefreshFinish,
  PullUpToLoad,
  ReleaseToLoad,
  Loading,
  LoadFinish
}
