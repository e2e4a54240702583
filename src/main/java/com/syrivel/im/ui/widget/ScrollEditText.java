/*
 * EditText that can scroll inside a scrolling parent. While its own text can still scroll it asks
 * the parent not to intercept touches, and it gives them back when the text reaches its top or
 * bottom or when a drag starts without the text scrolling. dispatchTouchEvent resets the state on
 * each ACTION_DOWN, onScrollChanged records scrolling and edges, and onTouchEvent uses both to
 * decide the parent's intercept.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ScrollEditText extends AppCompatEditText {
    /**
     * Largest vertical scroll offset: text layout height plus paddings minus view height. A 500 px
     * layout with 20 + 20 padding in a 300 px view gives 240.
     */
    private int scrollRange;
    /**
     * Set once the text hits an edge in the current gesture; after that the parent is no longer
     * blocked.
     */
    private boolean reachedEdge = false;
    private boolean scrolled = false;
    /**
     * 0 means no move has been recorded yet in this gesture.
     */
    private float downY = 0f;
    public ScrollEditText(Context context) {
        this(context,null);
    }
    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            reachedEdge=false;
            scrolled=false;
            downY=0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured height because the laid-out height may still come from the previous
        // pass.
        scrollRange = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        scrollRange = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
        // Marks that the text itself scrolled, which turns off the 20 px hand-off in onTouchEvent.
        scrolled = true;
        // at the top or bottom the parent may take over scrolling again
        if (vert == scrollRange || vert == 0){
            getParent().requestDisallowInterceptTouchEvent(false);
            reachedEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // Until an edge is reached, each event keeps the parent from taking the gesture.
        if(!reachedEdge){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            if(downY==0){
                // The first move, not the down event, sets the start point.
                downY=event.getRawY();
            }
            // A drag of more than 20 px before any text scroll goes to the parent. From 100 to 125
            // the distance is 25, so control is released.
            if(Math.abs(downY-event.getRawY())>20&&!scrolled){
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return result;
    }
}
