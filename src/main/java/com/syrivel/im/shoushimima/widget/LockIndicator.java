/*
 * Draws a small 3×3 grid in which each point whose digit 1–9 appears in the path string is drawn
 * filled and highlighted. The others are drawn as gray rings.
 */
package com.syrivel.im.shoushimima.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设置手势密码时上方的小九宫格，已画过的点为实心
 */
public class LockIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String lockPassStr = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(1.5f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same grid layout as GestureDrawline, fitted to the shorter side.
        float block = Math.min(getWidth(), getHeight()) / 3f;
        float radius = block / 4;
        for (int i = 0; i < 9; i++) {
            // Only whether a digit is present matters, so order and repeats are ignored. "1235"
            // fills points 1, 2, 3 and 5.
            boolean on = lockPassStr.contains(String.valueOf(i + 1));
            paint.setColor(on ? Color.parseColor("#FFB400") : Color.parseColor("#CCCCCC"));
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(block * (i % 3) + block / 2, block * (i / 3) + block / 2, radius, paint);
        }
    }

    /**
     * @param paramString 手势密码，如 "1235"
     */
    public void setPath(String paramString) {
        // Null is treated as an empty path, so every point is drawn hollow.
        lockPassStr = paramString == null ? "" : paramString;
        invalidate();
    }
}
