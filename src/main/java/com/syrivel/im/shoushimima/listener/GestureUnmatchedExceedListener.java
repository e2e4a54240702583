/*
 * Single no-argument callback; implementers react when the unmatched-attempt limit is exceeded.
 */
package com.syrivel.im.shoushimima.listener;

public interface GestureUnmatchedExceedListener {
    /**
     * 手势验证错误次数超出上限时触发
     */
    public abstract void onUnmatchedExceedBoundary();
}
