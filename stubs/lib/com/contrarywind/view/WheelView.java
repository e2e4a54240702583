/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind:wheelview 4.x): a vertical
 * wheel of adapter items. Dragging moves the items; on release the nearest item snaps to the
 * centre and OnItemSelectedListener gets its index. Optionally cyclic. No fling or 3D effect.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private String label;
    private boolean centerLabel = true;
    /** Position of the centre line in items; whole numbers are items resting on the centre. */
    private float position;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        position = Math.max(0, Math.min(count() - 1, currentItem));
        invalidate();
    }

    public int getCurrentItem() {
        return wrap(Math.round(position));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextSize(float sizeSp) {
        paint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int wrap(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return ((index % n) + n) % n;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (paint.getTextSize() * 5) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(textColorOut);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
        int n = count();
        if (n == 0) {
            return;
        }
        int centre = Math.round(position);
        int reach = (int) (getHeight() / h / 2f) + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int k = centre - reach; k <= centre + reach; k++) {
            if (!cyclic && (k < 0 || k >= n)) {
                continue;
            }
            Object item = adapter.getItem(wrap(k));
            String text = item == null ? "" : item.toString();
            if (label != null && (!centerLabel || k == centre)) {
                text = text + label;
            }
            paint.setColor(k == centre ? textColorCenter : textColorOut);
            float y = centerY + (k - position) * h;
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                position += (lastY - event.getY()) / itemHeight();
                lastY = event.getY();
                if (!cyclic) {
                    position = Math.max(0, Math.min(n - 1, position));
                }
                invalidate();
                return true;
            // On release this stub always settles on the item nearest the centre and reports it. A
            // short tap without a drag therefore reports the current index again and leaves the
            // wheel where it is, while the library scrolls the tapped item to the centre.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                position = wrap(Math.round(position));
                invalidate();
                if (listener != null) {
                    listener.onItemSelected((int) position);
                }
                return true;
            default:
                return true;
        }
    }
}
