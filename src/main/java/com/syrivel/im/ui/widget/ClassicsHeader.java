/*
 * Pull-to-refresh header for the SmartRefresh layout, showing a centred progress spinner. The
 * spinner animates from onStartAnimator until onFinish. Most other header callbacks do nothing.
 * The header keeps a minimum height of 60dp.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private ImageView imageView;
    private ProgressDrawable spinnerDrawable;

    public ClassicsHeader(Context context) {
        // Passes null attributes to the two-argument constructor.
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        setGravity(Gravity.CENTER);

        spinnerDrawable = new ProgressDrawable();
        imageView = new ImageView(context);
        imageView.setImageDrawable(spinnerDrawable);
        // dp2px scales by screen density, so 20dp is 60px at density 3.
        LayoutParams pro = new LayoutParams(DensityUtil.dp2px(20),
                DensityUtil.dp2px(20));
        addView(imageView, pro);
        LayoutParams params = new LayoutParams(DensityUtil.dp2px(20),
                DensityUtil.dp2px(20));
        // This empty 20dp view sits after the spinner. Because the layout is horizontal and
        // centred, the 40dp pair is centred as a whole, which puts the spinner 10dp left of the
        // middle.
        View view = new View(context);
        addView(view, params);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
                  RefreshState newState) {
        switch (newState) {
            default:
                break;
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel refreshLayout, int height, int maxDragHeight) {

    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        spinnerDrawable.start();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }


    /**
     * Stops the spinner. The returned 0 asks the refresh layout for no extra delay before it
     * finishes.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        spinnerDrawable.stop();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag, so onHorizontalDrag is left empty.
        return false;
    }
}
