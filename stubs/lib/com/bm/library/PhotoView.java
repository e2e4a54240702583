/*
 * Stand-in for PhotoView (com.bm.photoview:library): an ImageView that, once enable() is called,
 * zooms with two fingers (between 1x and the max scale) and pans when zoomed, by scaling and
 * moving the view itself. disenable() turns zooming off and returns to 1x.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean enabled;
    private float maxScale = 2.5f;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied about the view's pivot (its centre unless changed), not
                // about the point between the fingers, and there is no double-tap zoom, while the
                // library's PhotoView zooms the image around the gesture focus and on double tap.
                float scale = Math.max(1f, Math.min(maxScale, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        float scale = getScaleX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > 1f && event.getPointerCount() == 1) {
                    float maxX = getWidth() * (scale - 1) / 2f;
                    float maxY = getHeight() * (scale - 1) / 2f;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + event.getRawX() - lastX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + event.getRawY() - lastY)));
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
