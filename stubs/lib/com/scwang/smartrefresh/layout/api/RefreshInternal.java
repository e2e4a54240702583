package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's RefreshInternal (with OnStateChangedListener's
 * onStateChanged folded in): what the layout tells a header or footer. Heights are in pixels.
 */
public interface RefreshInternal {

  View getView();

  SpinnerStyle getSpinnerStyle();

  /** colors[0] is the background colour, colors[1] (if given) the text and icon colour. */
  void setPrimaryColors(int... colors);

  void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

  /** Called while the user drags and while the view returns; percent is offset / height. */
  void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

  void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

  void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

  /** Returns how long, in ms, the finished state stays shown before the view goes back. */
  int onFinish(RefreshLayout refreshLayout, boolean success);

  void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

  boolean isSupportHorizontalDrag();

  void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
