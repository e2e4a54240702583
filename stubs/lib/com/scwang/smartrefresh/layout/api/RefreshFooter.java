package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter: the view shown below the content while
 * pulling up and loading more.
 */
public interface RefreshFooter extends RefreshInternal {

  /** Shows or clears the "no more data" state; returns true if the footer handles it. */
  boolean setNoMoreData(boolean noMoreData);
}
