/*
 * A square FrameLayout that holds one GestureDrawline of the same size. It passes the verify flag,
 * the password and the callback through to it. setParentView adds it to a parent, and
 * clearDrawlineState is forwarded to the grid.
 */
package com.syrivel.im.shoushimima.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrivel.im.shoushimima.common.AppUtil;

/**
 * 手势密码的容器：宽高为屏幕宽度，里面是九宫格 GestureDrawline
 */
public class GestureContentView extends FrameLayout {
    private final GestureDrawline gestureDrawline;
    private final int size;

    /**
     * @param isVerify 是否为校验密码
     * @param passWord 用于校验的密码
     */
    public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
        super(context);
        // The first element of AppUtil.getScreenDispaly is used as both width and height, which
        // keeps the grid square.
        size = AppUtil.getScreenDispaly(context)[0];
        gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
        addView(gestureDrawline, new LayoutParams(size, size));
    }

    /**
     * 加到父布局里
     */
    public void setParentView(ViewGroup parent) {
        // The size must be given again here, because the parent's layout params decide this
        // container's own size.
        parent.addView(this, new ViewGroup.LayoutParams(size, size));
    }

    public void clearDrawlineState(long delayTime) {
        gestureDrawline.clearDrawlineState(delayTime);
    }
}
