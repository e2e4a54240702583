package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's InternalClassics: the common part of ClassicsHeader and
 * ClassicsFooter, a centred row of a spinner (shown while refreshing or loading) and a title.
 * Subclasses set the title in onStateChanged.
 */
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout
    implements RefreshInternal {

  protected static final int FINISH_DURATION = 500;

  protected final TextView titleText;
  protected final ImageView progressView;
  protected final ProgressDrawable progressDrawable = new ProgressDrawable();

  /**
   * Builds only a spinner and a title, while the library's classic header and footer also have an
   * arrow beside the title that turns as the pull passes the release point.
   */
  public InternalClassics(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setMinimumHeight(DensityUtil.dp2px(60));
    progressView = new ImageView(context);
    progressView.setImageDrawable(progressDrawable);
    progressView.setVisibility(View.GONE);
    LayoutParams progressParams = new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
    progressParams.rightMargin = DensityUtil.dp2px(20);
    addView(progressView, progressParams);
    titleText = new TextView(context);
    titleText.setTextSize(16);
    titleText.setTextColor(0xff666666);
    addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  /** Sets the spinner's width and height, in dp. */
  @SuppressWarnings("unchecked")
  public T setDrawableSize(float size) {
    LayoutParams params = (LayoutParams) progressView.getLayoutParams();
    params.width = DensityUtil.dp2px(size);
    params.height = params.width;
    progressView.setLayoutParams(params);
    return (T) this;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public SpinnerStyle getSpinnerStyle() {
    return SpinnerStyle.Translate;
  }

  @Override
  public void setPrimaryColors(int... colors) {
    if (colors.length > 0) {
      setBackgroundColor(colors[0]);
    }
    if (colors.length > 1) {
      titleText.setTextColor(colors[1]);
      progressDrawable.setColorFilter(new PorterDuffColorFilter(colors[1], PorterDuff.Mode.SRC_IN));
    }
  }

  @Override
  public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height,
      int maxDragHeight) {
  }

  @Override
  public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
  }

  @Override
  public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    progressView.setVisibility(View.VISIBLE);
    progressDrawable.start();
  }

  @Override
  public int onFinish(RefreshLayout refreshLayout, boolean success) {
    // success is ignored here, so a failed refresh or load ends like a successful one, while the
    // library's classic header and footer show a failure title when success is false.
    progressDrawable.stop();
    progressView.setVisibility(View.GONE);
    return FINISH_DURATION;
  }

  @Override
  public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }
}
