/*
 * A vertical wheel picker drawn on a canvas. Items are laid out around the view's vertical center,
 * offset by the selected index and the current drag distance. Dragging past half an item height
 * shifts the selection, and releasing snaps back to center and reports the item. Text shrinks and
 * turns gray with distance from the center.
 */
package com.syrivel.im.progressdialog.xingbie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动的滚轮选择器：中间一项为选中项，松手时停在最近的一项并回调 onSelect
 */
public class PickView extends View {
    private List<String> mDataList = new ArrayList<>();
    /**
     * The index drawn at the vertical center. It is kept within 0..size-1 while dragging.
     */
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mItemHeight;
    /**
     * The drag offset not yet absorbed into a selection change. It stays between -mItemHeight/2
     * and mItemHeight/2 except at either end of the list.
     */
    private float mMoveLen = 0;
    private float mLastDownY;
    private onSelectListener mSelectListener;

    public PickView(Context context) {
        this(context, null);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Each row is 44 dp tall, for example 132 px at density 3.
        mItemHeight = 44 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(ArrayList<String> datas) {
        mDataList = datas;
        // New data starts with its middle item selected, so 5 items select index 2. An empty list
        // gives 0.
        mCurrentSelected = datas.size() / 2;
        invalidate();
    }

    /**
     * An out-of-range index is ignored, and the old selection stays.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mDataList.size(); i++) {
            // With a row height of 100, selected index 3 and a drag of 60, item 2 is drawn 40 px
            // above center.
            float y = centerY + (i - mCurrentSelected) * mItemHeight + mMoveLen;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // Items more than three rows from the center are skipped.
            if (distance > 3) {
                continue;
            }
            // The size is 20 dp at the center, 17 dp one row away, and 14 dp from two rows onward.
            mPaint.setTextSize((20 - 3 * Math.min(distance, 2)) * density);
            mPaint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting the baseline by half of (ascent + descent) centers the glyphs vertically on
            // y.
            canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is accumulated from the last event. A downward move is positive and
                // brings earlier items toward the center.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // 移过半项时换选中项
                while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the selected item exactly to center.
                mMoveLen = 0;
                invalidate();
                // The size check stops an empty list, where the index is 0, from calling get.
                if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected), mCurrentSelected);
                }
                break;
        }
        // Returning true for every event keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text, int position);
    }
}
