package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshKernel. The app only receives it in
 * RefreshInternal.onInitialized and calls nothing on it, so it has no members here.
 */
public interface RefreshKernel {
}
