/*
 * Keeps the footer title in step with the pull-up states; once no-more-data is set, state changes
 * leave the title alone until it is cleared.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter: a spinner and a title that follows the
 * pull-up states, or says there is no more data once the layout's setNoMoreData(true) is called.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

  private boolean noMoreData;

  public ClassicsFooter(Context context) {
    this(context, null);
  }

  public ClassicsFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
    titleText.setText("上拉加载更多");
  }

  @Override
  public boolean setNoMoreData(boolean noMoreData) {
    this.noMoreData = noMoreData;
    titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    return true;
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
      RefreshState newState) {
    if (noMoreData) {
      return;
    }
    switch (newState) {
      case None:
      case PullUpToLoad:
        titleText.setText("上拉加载更多");
        break;
      case ReleaseToLoad:
        titleText.setText("释放立即加载");
        break;
      case Loading:
        titleText.setText("正在加载...");
        break;
      case LoadFinish:
        titleText.setText("加载完成");
        break;
      default:
        break;
    }
  }
}
