/*
 * Shows only the title, unlike the library's ClassicsHeader, which by default also shows the last
 * update time under it.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsHeader: a spinner and a title that follows the
 * pull-down states ("pull to refresh", "release to refresh", "refreshing", "refresh done").
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

  public ClassicsHeader(Context context) {
    this(context, null);
  }

  public ClassicsHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    titleText.setText("下拉可以刷新");
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
      RefreshState newState) {
    switch (newState) {
      case None:
      case PullDownToRefresh:
        titleText.setText("下拉可以刷新");
        break;
      case ReleaseToRefresh:
        titleText.setText("释放立即刷新");
        break;
      case Refreshing:
        titleText.setText("正在刷新...");
        break;
      case RefreshFinish:
        titleText.setText("刷新完成");
        break;
      default:
        break;
    }
  }
}
