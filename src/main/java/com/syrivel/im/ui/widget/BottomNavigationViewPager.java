/*
 * ViewPager whose swiping is off until setPagingEnabled(true): while the flag is false both touch
 * hooks return false, so swipes are neither intercepted nor able to move pages.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BottomNavigationViewPager extends ViewPager {

    /**
     * 默认禁止ViewPager的滑动功能
     */
    private boolean pagingEnabled = false;

    // -------自定义构造函数-------
    public BottomNavigationViewPager(Context context, AttributeSet attrs) {
        // ViewPager默认的构造函数
        super(context, attrs);
    }
    // -------父类的方法-------
    /**
     * 通过标识禁止ViewPager的滑动功能
     * @param event 手指落点坐标对象
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Never intercepting leaves every touch to the child pages.
            return false;
        }
    }
    /**
     * 通过标识禁止ViewPager的滑动功能
     * @param event 手指落点坐标对象
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Not consuming lets the touch pass back to the parent views.
            return false;
        }
    }
    // -------自定义的方法-------
    /**
     * 更改标识，控制ViewPager的滑动功能
     * @param enabled 是否可以滑动
     */
    public void setPagingEnabled(boolean enabled) {
        // Read on each touch event, so a change applies from the next gesture.
        this.pagingEnabled = enabled;
    }
}
