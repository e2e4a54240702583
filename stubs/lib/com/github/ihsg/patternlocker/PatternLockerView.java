/*
 * Stand-in for PatternLocker 2.x (com.github.ihsg:PatternLocker) PatternLockerView: a 3x3 grid of
 * cells (0..8, row by row). A drag records each cell it passes, draws the cells and the line
 * joining them, and reports start, change and complete to OnPatternChangedListener. One second
 * after completion (or on clearHitState) the pattern is wiped and onClear is reported.
 * updateStatus(true) draws the current pattern as an error.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {

    /**
     * Colours, line width and the one-second delay are fixed in this stub, while the library reads
     * them from XML attributes.
     */
    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int HIT_COLOR = 0xFF2196F3;
    private static final int ERROR_COLOR = 0xFFF44336;
    private static final long CLEAR_DELAY = 1000;

    private final List<Integer> hitList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangedListener listener;
    private boolean error;
    private boolean drawing;
    private float fingerX;
    private float fingerY;
    private final Runnable autoClear = this::clearHitState;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternChangedListener(OnPatternChangedListener listener) {
        this.listener = listener;
    }

    /** Wipes the drawn pattern and tells the listener. */
    public void clearHitState() {
        removeCallbacks(autoClear);
        hitList.clear();
        error = false;
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    public void updateStatus(boolean isError) {
        error = isError;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cellX(int index) {
        return (getWidth() - cellSize() * 3) / 2f + cellSize() * (index % 3 + 0.5f);
    }

    private float cellY(int index) {
        return (getHeight() - cellSize() * 3) / 2f + cellSize() * (index / 3 + 0.5f);
    }

    private int cellAt(float x, float y) {
        float hitRadius = cellSize() / 3f;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - cellX(i), y - cellY(i)) <= hitRadius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 4f;
        int color = error ? ERROR_COLOR : HIT_COLOR;
        paint.setColor(color);
        for (int i = 1; i < hitList.size(); i++) {
            int a = hitList.get(i - 1);
            int b = hitList.get(i);
            canvas.drawLine(cellX(a), cellY(a), cellX(b), cellY(b), paint);
        }
        if (drawing && !hitList.isEmpty()) {
            int last = hitList.get(hitList.size() - 1);
            canvas.drawLine(cellX(last), cellY(last), fingerX, fingerY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hitList.contains(i);
            paint.setColor(hit ? color : NORMAL_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cellX(i), cellY(i), radius, paint);
            if (hit) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cellX(i), cellY(i), radius / 3f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(autoClear);
                hitList.clear();
                error = false;
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                invalidate();
                if (!hitList.isEmpty()) {
                    if (listener != null) {
                        listener.onComplete(this, new ArrayList<>(hitList));
                    }
                    if (!hitList.isEmpty()) {
                        // This stub always clears the pattern one second after completion, unless
                        // the listener already cleared it in onComplete. In the library, clearing
                        // after completion is an option (enableAutoClean) that can be turned off.
                        postDelayed(autoClear, CLEAR_DELAY);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void hit(float x, float y) {
        int cell = cellAt(x, y);
        if (cell >= 0 && !hitList.contains(cell)) {
            hitList.add(cell);
            if (listener != null) {
                listener.onChange(this, new ArrayList<>(hitList));
            }
        }
    }
}
