/*
 * A FrameLayout that wraps one inflated layout and tells a tap from a drag using the system touch
 * slop. While dragging it follows the finger, and on release it animates to the nearer side edge.
 * Taps and edge hiding are reported through MagnetViewListener. CFloatingManager sets the listener
 * and flags before the view is shown.
 */
package com.syrivel.im.floatingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮按钮：加载一个布局，可以拖动，松手后吸附到左边或右边
 */
public class CFloatingView extends FrameLayout {

    /**
     * The inflated layout root, exposed so callers can find its children.
     */
    public View view;
    private MagnetViewListener listener;
    private boolean isMovable = true;
    private boolean isHideEdge;
    /**
     * These hold the finger's screen position and the view's own x and y at ACTION_DOWN. Every
     * move is measured from them.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean isMoved;
    private int touchSlop;

    public CFloatingView(Context context, int layoutId) {
        super(context);
        // Inflating with this as the parent, but without attaching, lets the layout's root params
        // be built for a FrameLayout before addView.
        view = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(view);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public void setIsMovable(boolean isMovable) {
        this.isMovable = isMovable;
    }

    public void setIsHideEdge(boolean isHideEdge) {
        this.isHideEdge = isHideEdge;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                isMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, and that would
                // shift event-local coordinates.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // isMoved stays true for the rest of the gesture. For example, with a slop of 24,
                // dx 10 and dy 30 pass the test through dy.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isMoved = true;
                }
                if (isMovable && isMoved) {
                    // The position is the down position plus the total offset, so errors do not
                    // build up across moves.
                    setX(downX + dx);
                    setY(downY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With isMovable false, a drag past the slop still sets isMoved, so the release
                // gives neither a click nor a snap.
                if (!isMoved) {
                    if (listener != null) {
                        listener.onClick(this);
                    }
                } else if (isMovable) {
                    moveToEdge();
                }
                break;
        }
        // Returning true keeps this view receiving the rest of each gesture it gets.
        return true;
    }

    /**
     * 吸附到近的一边，isHideEdge 时藏起一半
     */
    private void moveToEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // The side is chosen by the view's centre. With parent width 1080, width 120 and x 400,
        // the centre 460 is left of 540, so x becomes 0, or -60 when hiding.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float x = left ? 0 : parent.getWidth() - getWidth();
        if (isHideEdge) {
            x += left ? -getWidth() / 2f : getWidth() / 2f;
        }
        // y is clamped into the parent. If the view is taller than the parent, the max makes y 0.
        float y = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        // onEndHide is sent after the 200 ms animation, and only when isHideEdge is set.
        animate().x(x).y(y).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isHideEdge && listener != null) {
                    listener.onEndHide(CFloatingView.this);
                }
            }
        }).start();
    }

    /**
     * 悬浮按钮显示后设置里面的图片
     */
    public interface IFloatingImageViews {
        /**
         * CFloatingManager calls this once per created view, before the view is added, passing the
         * view so images can be set on its children.
         */
        void imageViews(CFloatingView floatingView);
    }

    public interface MagnetViewListener {
        /**
         * Sent by CFloatingManager.remove() after the view has left its parent.
         */
        void onRemove(CFloatingView magnetView);

        /**
         * Sent on release when the finger stayed within the touch slop.
         */
        void onClick(CFloatingView magnetView);

        /**
         * Sent by CFloatingManager.attach() right after the view is added to the content area.
         */
        void onEndAppear(CFloatingView magnetView);

        /**
         * Sent when the snap animation ends, only if isHideEdge is set.
         */
        void onEndHide(CFloatingView magnetView);
    }
}
