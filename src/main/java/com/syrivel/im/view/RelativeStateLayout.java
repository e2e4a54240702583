package com.syrivel.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that dims itself while pressed, so a tap on a bubble shows.
 */
public class RelativeStateLayout extends RelativeLayout {

    public RelativeStateLayout(Context context) {
        this(context, null);
    }

    public RelativeStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.7f : 1f);
    }
}
