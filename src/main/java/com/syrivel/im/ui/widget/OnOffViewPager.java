/*
 * A ViewPager for viewing full-size images that keeps swipe paging. It also survives the
 * IllegalArgumentException thrown during interception when a zooming child receives multi-touch
 * events.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的ViewPager；图片缩放时多指触摸会让ViewPager抛出异常，这里吞掉该异常。
 */
public class OnOffViewPager extends ViewPager {
    public OnOffViewPager(Context context) {
        super(context);
    }

    public OnOffViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // When that exception is thrown, the event is left to the child, so zooming continues
            // and the pager just skips this one event.
            return false;
        }
    }
}
