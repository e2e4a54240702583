/*
 * One gesture pair; both outcomes pass a single string.
 */
package com.syrivel.im.callback;

public interface SheZhiYingYongSuoCall {
    void gestureSuccesss(String str);
    void gestureFail(String  msg);
}
