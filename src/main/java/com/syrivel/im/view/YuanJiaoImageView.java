/*
 * Clips the image's drawn content to a rounded rectangle the size of the view, with the corner
 * radius RADIUS_DP converted to pixels on each draw.
 */
package com.syrivel.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角 ImageView：四角按 RADIUS_DP 裁圆
 */
public class YuanJiaoImageView extends AppCompatImageView {

    public static final int RADIUS_DP = 8;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public YuanJiaoImageView(Context context) {
        this(context, null);
    }

    public YuanJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3 the radius is 24 px; the path is rebuilt from the current width and height
        // every draw, so a resize is followed.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this onDraw, so drawing done later on the same canvas
        // is not cut.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
