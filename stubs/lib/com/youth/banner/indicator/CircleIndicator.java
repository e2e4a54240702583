/*
 * Stand-in for banner 2.x (com.youth.banner) CircleIndicator: a row of dots, one per page, with
 * the current page's dot drawn solid.
 */
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {

    private int count;
    private int current;
    private final float radius;
    private final float space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 6 * density;
    }

    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        this.current = currentPosition;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 2 + Math.max(count - 1, 0) * space);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (radius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            // The two dot colours are fixed here, whereas the library's indicator takes its normal
            // and selected colours from its configurable indicator settings.
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(radius + i * (radius * 2 + space), getHeight() / 2f, radius, paint);
        }
    }
}
