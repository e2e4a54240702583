/*
 * Touch reaches the layout only through onInterceptTouchEvent and onTouchEvent, because this stub
 * is a plain ViewGroup without the library's nested scrolling support. The AttributeSet is passed
 * on to ViewGroup only, so srl XML attributes such as the enable flags have no effect here.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's SmartRefreshLayout: holds one content view (from XML),
 * a header above it and a footer below it. Pulling the content down past the header's height and
 * letting go (or autoRefresh()) starts a refresh; pulling it up past the footer (or autoLoadMore())
 * starts loading more, if enabled and not out of data. The listener ends either with
 * finishRefresh() / finishLoadMore(). The content and the header or footer are moved by
 * translation, without animation. XML children that are a RefreshHeader or RefreshFooter become
 * the header or footer; the first other child is the content. Missing ones come from the static
 * default creators.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

  private static final float MAX_DRAG_RATE = 2.5f;

  private static DefaultRefreshHeaderCreator headerCreator;
  private static DefaultRefreshFooterCreator footerCreator;

  private final int touchSlop;
  /**
   * The kernel has no methods, so a header or footer cannot move the spinner or change the state
   * through it as it can with the library's RefreshKernel.
   */
  private final RefreshKernel kernel = new RefreshKernel() {
  };

  private View content;
  private RefreshHeader header;
  private RefreshFooter footer;
  private int headerHeight;
  private int footerHeight;
  private int[] primaryColors;

  private RefreshState state = RefreshState.None;
  private boolean enableRefresh = true;
  private boolean enableLoadMore;
  private boolean manualLoadMore;
  private boolean noMoreData;
  private ScrollBoundaryDecider scrollBoundaryDecider;
  private OnRefreshListener refreshListener;
  private OnLoadMoreListener loadMoreListener;

  private float downY;
  private boolean dragging;
  private boolean pullingDown;

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
    headerCreator = creator;
  }

  public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
    footerCreator = creator;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (header == null && child instanceof RefreshHeader) {
        header = (RefreshHeader) child;
      } else if (footer == null && child instanceof RefreshFooter) {
        footer = (RefreshFooter) child;
      } else if (content == null) {
        content = child;
      }
    }
    if (header == null && headerCreator != null) {
      setRefreshHeader(headerCreator.createRefreshHeader(getContext(), this));
    }
    if (footer == null && footerCreator != null) {
      setRefreshFooter(footerCreator.createRefreshFooter(getContext(), this));
    }
  }

  @Override
  public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
    if (this.header != null) {
      removeView(this.header.getView());
    }
    this.header = header;
    headerHeight = 0;
    addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    if (primaryColors != null) {
      header.setPrimaryColors(primaryColors);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
    if (this.footer != null) {
      removeView(this.footer.getView());
    }
    this.footer = footer;
    footerHeight = 0;
    addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    if (primaryColors != null) {
      footer.setPrimaryColors(primaryColors);
    }
    footer.setNoMoreData(noMoreData);
    return this;
  }

  /** Colour resources: the first is the background, the second the text and icon colour. */
  @Override
  public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
    int[] colors = new int[colorIds.length];
    for (int i = 0; i < colorIds.length; i++) {
      colors[i] = getResources().getColor(colorIds[i], getContext().getTheme());
    }
    primaryColors = colors;
    if (header != null) {
      header.setPrimaryColors(colors);
    }
    if (footer != null) {
      footer.setPrimaryColors(colors);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout setEnableRefresh(boolean enabled) {
    enableRefresh = enabled;
    return this;
  }

  @Override
  public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
    manualLoadMore = true;
    enableLoadMore = enabled;
    return this;
  }

  @Override
  public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
    this.noMoreData = noMoreData;
    if (footer != null) {
      footer.setNoMoreData(noMoreData);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
    scrollBoundaryDecider = decider;
    return this;
  }

  @Override
  public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    refreshListener = listener;
    return this;
  }

  /** Setting a listener also enables load-more, unless setEnableLoadMore was called before. */
  @Override
  public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
    loadMoreListener = listener;
    if (!manualLoadMore) {
      enableLoadMore = listener != null;
    }
    return this;
  }

  /**
   * Starts refreshing at once with no pull animation, whereas the library animates the header open
   * before the listener is called.
   */
  @Override
  public boolean autoRefresh() {
    if (!enableRefresh || state != RefreshState.None) {
      return false;
    }
    startRefresh();
    return true;
  }

  @Override
  public boolean autoLoadMore() {
    if (!enableLoadMore || noMoreData || state != RefreshState.None) {
      return false;
    }
    startLoadMore();
    return true;
  }

  @Override
  public SmartRefreshLayout finishRefresh() {
    if (state == RefreshState.Refreshing) {
      int delay = header != null ? header.onFinish(this, true) : 0;
      setState(RefreshState.RefreshFinish);
      postDelayed(this::resetAfterFinish, delay);
    }
    return this;
  }

  @Override
  public SmartRefreshLayout finishLoadMore() {
    if (state == RefreshState.Loading) {
      int delay = footer != null ? footer.onFinish(this, true) : 0;
      setState(RefreshState.LoadFinish);
      postDelayed(this::resetAfterFinish, delay);
    }
    return this;
  }

  private void startRefresh() {
    setState(RefreshState.Refreshing);
    moveSpinner(headerHeight);
    if (header != null) {
      header.onReleased(this, headerHeight, maxDrag(headerHeight));
      header.onStartAnimator(this, headerHeight, maxDrag(headerHeight));
    }
    if (refreshListener != null) {
      refreshListener.onRefresh(this);
    } else {
      finishRefresh();
    }
  }

  private void startLoadMore() {
    setState(RefreshState.Loading);
    moveSpinner(-footerHeight);
    if (footer != null) {
      footer.onReleased(this, footerHeight, maxDrag(footerHeight));
      footer.onStartAnimator(this, footerHeight, maxDrag(footerHeight));
    }
    if (loadMoreListener != null) {
      loadMoreListener.onLoadMore(this);
    } else {
      finishLoadMore();
    }
  }

  private void resetAfterFinish() {
    if (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish) {
      moveSpinner(0);
      setState(RefreshState.None);
    }
  }

  private void setState(RefreshState newState) {
    RefreshState oldState = state;
    if (oldState == newState) {
      return;
    }
    state = newState;
    if (header != null) {
      header.onStateChanged(this, oldState, newState);
    }
    if (footer != null) {
      footer.onStateChanged(this, oldState, newState);
    }
  }

  /** Moves the content by offset: down (> 0) shows the header, up (< 0) shows the footer. */
  private void moveSpinner(int offset) {
    if (content != null) {
      content.setTranslationY(offset);
    }
    if (header != null) {
      header.getView().setTranslationY(Math.max(offset, 0));
    }
    if (footer != null) {
      footer.getView().setTranslationY(Math.min(offset, 0));
    }
  }

  private static int maxDrag(int height) {
    return (int) (height * MAX_DRAG_RATE);
  }

  private boolean canPullDown() {
    if (!enableRefresh || header == null || state != RefreshState.None) {
      return false;
    }
    if (scrollBoundaryDecider != null) {
      return scrollBoundaryDecider.canRefresh(content);
    }
    return content == null || !canScroll(content, -1);
  }

  private boolean canPullUp() {
    if (!enableLoadMore || noMoreData || footer == null || state != RefreshState.None) {
      return false;
    }
    if (scrollBoundaryDecider != null) {
      return scrollBoundaryDecider.canLoadMore(content);
    }
    return content == null || !canScroll(content, 1);
  }

  /** True if the view, or a visible view inside it, can still scroll in that direction. */
  private static boolean canScroll(View view, int direction) {
    if (view.canScrollVertically(direction)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
          return true;
        }
      }
    }
    return false;
  }

  private void checkDragStart(MotionEvent event) {
    float dy = event.getY() - downY;
    if (!dragging && Math.abs(dy) > touchSlop) {
      if (dy > 0 ? canPullDown() : canPullUp()) {
        dragging = true;
        pullingDown = dy > 0;
        downY = event.getY();
      }
    }
  }

  private void dragTo(float dy) {
    if (pullingDown) {
      int offset = (int) Math.min(Math.max(dy / 2, 0), maxDrag(headerHeight));
      moveSpinner(offset);
      setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh
          : RefreshState.PullDownToRefresh);
      header.onMoving(true, offset / (float) Math.max(headerHeight, 1), offset, headerHeight,
          maxDrag(headerHeight));
    } else {
      int offset = (int) Math.min(Math.max(-dy / 2, 0), maxDrag(footerHeight));
      moveSpinner(-offset);
      setState(offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
      footer.onMoving(true, offset / (float) Math.max(footerHeight, 1), offset, footerHeight,
          maxDrag(footerHeight));
    }
  }

  private void release() {
    dragging = false;
    if (state == RefreshState.ReleaseToRefresh) {
      startRefresh();
    } else if (state == RefreshState.ReleaseToLoad) {
      startLoadMore();
    } else {
      moveSpinner(0);
      setState(RefreshState.None);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        checkDragStart(event);
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        checkDragStart(event);
        if (dragging) {
          dragTo(event.getY() - downY);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          release();
        }
        return true;
      default:
        return true;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int contentWidth = 0;
    int contentHeight = 0;
    if (content != null) {
      measureChild(content, widthMeasureSpec, heightMeasureSpec);
      contentWidth = content.getMeasuredWidth();
      contentHeight = content.getMeasuredHeight();
    }
    int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(),
        heightMeasureSpec);
    setMeasuredDimension(width, height);

    int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    if (header != null) {
      header.getView().measure(childWidth, childHeight);
      int measured = header.getView().getMeasuredHeight();
      if (measured != headerHeight) {
        headerHeight = measured;
        header.onInitialized(kernel, headerHeight, maxDrag(headerHeight));
      }
    }
    if (footer != null) {
      footer.getView().measure(childWidth, childHeight);
      int measured = footer.getView().getMeasuredHeight();
      if (measured != footerHeight) {
        footerHeight = measured;
        footer.onInitialized(kernel, footerHeight, maxDrag(footerHeight));
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    if (content != null) {
      content.layout(getPaddingLeft(), getPaddingTop(),
          getPaddingLeft() + content.getMeasuredWidth(),
          getPaddingTop() + content.getMeasuredHeight());
    }
    if (header != null) {
      header.getView().layout(0, -headerHeight, width, 0);
    }
    if (footer != null) {
      footer.getView().layout(0, height, width, height + footerHeight);
    }
    // A refresh or load started before the first layout did not know the height yet.
    if (state == RefreshState.Refreshing) {
      moveSpinner(headerHeight);
    } else if (state == RefreshState.Loading) {
      moveSpinner(-footerHeight);
    }
  }
}
