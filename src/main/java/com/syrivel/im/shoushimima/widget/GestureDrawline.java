/*
 * Draws a 3×3 grid of circles and records the order in which a finger touches them. Each touched
 * point is stored as its 1-based digit. On release the digit string either goes to
 * onGestureCodeInput (set mode) or is compared with passWord (verify mode). A failed check turns
 * the path red. Drawing stays locked after each release until clearDrawlineState resets it.
 */
package com.syrivel.im.shoushimima.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.syrivel.im.shoushimima.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格和连线：点按顺序记为 "1".."9" 组成密码。
 * 校验模式(isVerify)时与 passWord 比较，回调 checkedSuccess / checkedFail；设置模式时回调 onGestureCodeInput
 */
public class GestureDrawline extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FFB400");
    private static final int COLOR_WRONG = Color.parseColor("#C70C1E");

    /**
     * Holds the x and y of each point's center, indexed 0–8 row by row. They are filled in
     * onSizeChanged.
     */
    private final float[][] centers = new float[9][2];
    private final int[] states = new int[9];
    /**
     * Holds the point indices in touch order. Each index appears at most once, because only NORMAL
     * points can be added.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    private float radius;
    /**
     * A value of -1 means no finger is down, so no trailing line is drawn.
     */
    private float moveX = -1, moveY = -1;
    /**
     * This is false from release until clearDrawlineState runs, and touches are ignored during
     * that time.
     */
    private boolean isDrawEnable = true;

    public GestureDrawline(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
        super(context);
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid fits the shorter side. At 900×900, block is 300 and radius is 75, so point 4 is
        // centered at (450, 450).
        float block = Math.min(w, h) / 3f;
        radius = block / 4;
        for (int i = 0; i < 9; i++) {
            centers[i][0] = block * (i % 3) + block / 2;
            centers[i][1] = block * (i / 3) + block / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After a failed check every selected point is WRONG, so testing the first one is enough
        // to color the whole path.
        int lineColor = selected.size() > 0 && states[selected.get(0)] == Constants.POINT_STATE_WRONG ? COLOR_WRONG : COLOR_SELECTED;
        paint.setColor(lineColor);
        for (int i = 1; i < selected.size(); i++) {
            float[] a = centers[selected.get(i - 1)];
            float[] b = centers[selected.get(i)];
            canvas.drawLine(a[0], a[1], b[0], b[1], paint);
        }
        // Draws the line from the last point to the finger, only while drawing is allowed.
        if (isDrawEnable && selected.size() > 0 && moveX >= 0) {
            float[] last = centers[selected.get(selected.size() - 1)];
            canvas.drawLine(last[0], last[1], moveX, moveY, paint);
        }
        for (int i = 0; i < 9; i++) {
            paint.setColor(states[i] == Constants.POINT_STATE_WRONG ? COLOR_WRONG
                    : states[i] == Constants.POINT_STATE_SELECTED ? COLOR_SELECTED : COLOR_NORMAL);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centers[i][0], centers[i][1], radius, paint);
            // A touched point gets a filled dot of one third of the radius inside its ring.
            if (states[i] != Constants.POINT_STATE_NORMAL) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centers[i][0], centers[i][1], radius / 3, paint);
            }
        }
        // The paint is left in FILL so that the line drawing on the next pass does not depend on
        // the last ring style.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed while locked, so they don't fall through to views below.
        if (!isDrawEnable) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                for (int i = 0; i < 9; i++) {
                    float dx = moveX - centers[i][0];
                    float dy = moveY - centers[i][1];
                    // A point counts as hit when the finger is within radius, compared with
                    // squared distances to avoid a square root. Only points between hits that are
                    // themselves touched get added.
                    if (states[i] == Constants.POINT_STATE_NORMAL && dx * dx + dy * dy <= radius * radius) {
                        states[i] = Constants.POINT_STATE_SELECTED;
                        selected.add(i);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                moveX = -1;
                // A release without any hit point leaves drawing enabled and fires no callback.
                if (selected.isEmpty()) {
                    break;
                }
                isDrawEnable = false;
                StringBuilder code = new StringBuilder();
                for (int i : selected) {
                    // The indices are converted to digits, so a path through 0, 1, 2, 5 becomes
                    // "1236".
                    code.append(i + 1);
                }
                if (isVerify) {
                    // A null passWord never equals the code, so it always ends in checkedFail.
                    if (code.toString().equals(passWord)) {
                        callBack.checkedSuccess();
                    } else {
                        for (int i : selected) {
                            states[i] = Constants.POINT_STATE_WRONG;
                        }
                        callBack.checkedFail();
                    }
                } else {
                    callBack.onGestureCodeInput(code.toString());
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * delayTime 毫秒后清除连线，恢复可绘制
     */
    public void clearDrawlineState(long delayTime) {
        // Drawing is locked at once, but only for a real delay. With 0 the reset is still posted
        // and runs on a later pass of the UI thread.
        if (delayTime > 0) {
            isDrawEnable = false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the list, the states and the lock together returns the view to its
                // first state.
                selected.clear();
                for (int i = 0; i < 9; i++) {
                    states[i] = Constants.POINT_STATE_NORMAL;
                }
                isDrawEnable = true;
                invalidate();
            }
        }, delayTime);
    }

    public interface GestureCallBack {
        /**
         * 设置模式：绘制完成，inputCode 为点的顺序
         */
        void onGestureCodeInput(String inputCode);

        void checkedSuccess();

        void checkedFail();
    }
}
