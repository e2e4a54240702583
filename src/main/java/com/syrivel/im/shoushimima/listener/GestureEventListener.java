/*
 * Callback taking one flag that says whether a finished gesture input matched.
 */
package com.syrivel.im.shoushimima.listener;

public interface GestureEventListener {

    /**
     * 当手势输入完毕触发事件
     */
    public abstract void onGestureEvent(boolean matched);


}
