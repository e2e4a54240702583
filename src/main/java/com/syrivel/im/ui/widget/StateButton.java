/*
 * An AppCompatButton whose background is a two-state colour list: the pressed colour while touched
 * and the normal colour otherwise. Each setter rebuilds the whole drawable from both fields. Until
 * a setter runs, the button keeps the background from its style.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按钮：普通和按下时各用一种背景色。
 */
public class StateButton extends AppCompatButton {
    /**
     * Both colours start at 0, which is fully transparent, so calling only one setter leaves the
     * other state transparent.
     */
    private int normalBackgroundColor;
    private int pressedBackgroundColor;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters here. StateListDrawable uses the first state that matches, and the empty
        // state set matches everything, so the pressed entry must come first.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
        drawable.addState(new int[]{}, new ColorDrawable(normalBackgroundColor));
        setBackground(drawable);
    }
}
