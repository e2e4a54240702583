/*
 * Stand-in for PatternLocker 2.x (com.github.ihsg:PatternLocker) PatternIndicatorView: a small
 * 3x3 grid that shows which cells (0..8, row by row) a pattern touched, in red if it is an error.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {

    private final List<Integer> hitList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean error;

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        hitList.clear();
        if (hitIndexList != null) {
            hitList.addAll(hitIndexList);
        }
        error = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2f;
        float top = (getHeight() - cell * 3) / 2f;
        for (int i = 0; i < 9; i++) {
            boolean hit = hitList.contains(i);
            // Colours are fixed in this stub, while the library takes the normal, hit and error
            // colours from XML attributes.
            paint.setColor(hit ? (error ? 0xFFF44336 : 0xFF2196F3) : 0xFFCCCCCC);
            paint.setStyle(hit ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), cell / 4f, paint);
        }
    }
}
