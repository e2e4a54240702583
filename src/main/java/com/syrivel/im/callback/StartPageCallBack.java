/*
 * One getHostIP pair; both outcomes pass a single string.
 */
package com.syrivel.im.callback;

public interface StartPageCallBack {
    void getHostIPSuccess(String str);
    void getHostIPFail(String str);
}
