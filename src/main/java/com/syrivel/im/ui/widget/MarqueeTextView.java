/*
 * Single-line TextView that scrolls its text horizontally at a constant speed, driven by a
 * Scroller with a linear interpolator. startScroll measures the text and scrolls from scrollOffset
 * across the rest of the text width, optionally after a delay. It then sets canScroll to false so
 * it cannot restart. computeScroll runs during drawing and notices when the scroller finishes. In
 * mode 101 it stops; in any other mode it restarts from one view width to the right, with no
 * delay, which loops the text.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.syrivel.im.R;

/**
 * 跑马灯
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {
    /**
     * 当前滚动的横向偏移值
     */
    private int scrollOffset = 0;
    /**
     * 滚动速度，单位像素/秒
     */
    private int rndSpeed;
    /**
     * The scroller is created on the first startScroll and installed as the TextView's scroller,
     * so super.computeScroll moves the view along it.
     */
    private Scroller scroller;
    /**
     * 是否可滚动
     */
    private boolean canScroll = true;// 可以滚动
    /**
     * 是否使用延迟
     */
    private boolean useDelay = true;
    /**
     * 滚动模式
     */
    private int scrollMode;
    /**
     * 滚动延迟时间
     */
    private int scrollFirstDelay;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by styleable index: 0 is the delay, defaulting to 1000 ms; 1 is
        // the mode, defaulting to 100; and 2 is the speed, defaulting to 100 pixels per second.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
        rndSpeed = typedArray.getInt(2, 100);//字体滚动速度
        scrollMode = typedArray.getInt(1, 100);//滚动模式
        scrollFirstDelay = typedArray.getInt(0, 1000);//延迟时间
        typedArray.recycle();
        // 设置只有一行
        setSingleLine();
        // 去掉省略号
        setEllipsize(null);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // 如果无法移动则返回
        if (!canScroll) {
            // canScroll is false from the moment a scroll starts until stopScroll, resetScroll or
            // the loop branch of computeScroll sets it back.
            return;
        }
        // 如果不设可水平滑动，则无法产生滑动效果
        setHorizontallyScrolling(true);
        if (scroller == null) {
            // 创建匀速滚动的Scroller
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }

        TextPaint paint = getPaint();
        Rect bounds = new Rect();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), bounds);


        int scrollX;  //滚动的距离
        // The distance is the text width minus the start offset. For example, a 500-pixel text
        // with offset 0 scrolls 500 pixels. When looping in a 300-pixel view, the offset is -300,
        // so it scrolls 800 pixels: the text enters from the right edge and leaves fully on the
        // left.
        scrollX = bounds.width() - scrollOffset;

        final int disX = scrollX;
        // Duration in ms: 250 px at 100 px/s gives 250 * 1000 / 100 = 2500 ms. rndSpeed must
        // not be 0.
        final int duration = disX * 1000 / rndSpeed;

        if (useDelay) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                scroller.startScroll(scrollOffset, 0, disX, 0, duration);
                invalidate();
                // 滚动一次即可，所以设置为不可滚动
                canScroll = false;
            }, scrollFirstDelay);
        } else {
            scroller.startScroll(scrollOffset, 0, disX, 0, duration);
            invalidate();
            // 滚动一次即可，所以设置为不可滚动
            canScroll = false;
        }
    }

    /**
     * 重新开始滚动
     */
    public void resetScroll() {
        // 滚动偏移值复位
        scrollOffset = 0;
        // 允许滚动
        canScroll = true;
        // 需要延迟
        useDelay = true;
        // 重新执行滚动的方法
        startScroll();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)return;
        // 滚动完毕，允许重新滚动
        if (scroller.isFinished() && !canScroll) {
            // Any mode value other than 101, including the default 100, takes the looping branch.
            if (this.scrollMode == 101) {//单次播放
                stopScroll();
            } else {
                canScroll = true;
                // For a 300-pixel-wide view, the offset is -300, so the next pass starts with the
                // text just beyond the right edge.
                scrollOffset = (-1) * getWidth();//文字已完全滚出视线
                useDelay = false;
                startScroll();
            }
        }

    }

    public void stopScroll() {
        if (scroller == null)return;
        // 允许重新滚动
        canScroll = true;
        // 停止滚动
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    public int getRndSpeed() {
        return rndSpeed;
    }

    /**
     * The new speed applies from the next startScroll, where the duration is computed.
     */
    public void setRndSpeed(int rndSpeed) {
        this.rndSpeed = rndSpeed;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    /**
     * The mode is read in computeScroll each time a scroll finishes.
     */
    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }
}
