/*
 * Reports a gesture request as a success or failure message.
 */
package com.syrivel.im.callback;

public interface AnQuanZhuYeCallBack {
    void gestureSuccesss(String msg);

    void gestureFail(String msg);
}
