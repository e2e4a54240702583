/*
 * One setcode pair; both outcomes pass a single message string.
 */
package com.syrivel.im.callback;

public interface WoDeErWeiMaCallBack {
    void setcodeSuccess(String  msg);
    void setcodeFail(String  msg);
}
