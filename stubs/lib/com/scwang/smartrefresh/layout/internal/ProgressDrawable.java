/*
 * Draws twelve spokes around the centre of the bounds, fading from the top one, while an endless
 * one-second animator turns them one spoke at a time and redraws only when the spoke index
 * changes.
 */
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ProgressDrawable: a spinner of twelve spokes that turns
 * one spoke at a time between start() and stop().
 */
public class ProgressDrawable extends Drawable {

  private static final int SPOKES = 12;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofInt(0, SPOKES);
  private int step;

  public ProgressDrawable() {
    paint.setColor(0xff666666);
    paint.setStrokeCap(Paint.Cap.ROUND);
    animator.setDuration(1000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue() % SPOKES;
      if (value != step) {
        step = value;
        invalidateSelf();
      }
    });
  }

  public void start() {
    if (!animator.isRunning()) {
      animator.start();
    }
  }

  public void stop() {
    animator.cancel();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float size = Math.min(bounds.width(), bounds.height());
    if (size <= 0) {
      return;
    }
    float cx = bounds.exactCenterX();
    float cy = bounds.exactCenterY();
    paint.setStrokeWidth(size / 12);
    int baseAlpha = paint.getAlpha();
    canvas.save();
    canvas.rotate(step * 360f / SPOKES, cx, cy);
    for (int i = 0; i < SPOKES; i++) {
      // The spoke at the top is the darkest; the ones behind it fade out.
      paint.setAlpha(baseAlpha * (SPOKES - i) / SPOKES);
      canvas.drawLine(cx, cy - size / 2 + size / 12, cx, cy - size / 4, paint);
      canvas.rotate(-360f / SPOKES, cx, cy);
    }
    canvas.restore();
    paint.setAlpha(baseAlpha);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
