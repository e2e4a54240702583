/*
 * One pair; both outcomes pass only a message string.
 */
package com.syrivel.im.callback;

public interface ShiMingRenZhengCallBack {
    void verifiedSuccess(String  msg);
    void verifiedFail(String  msg);
}
