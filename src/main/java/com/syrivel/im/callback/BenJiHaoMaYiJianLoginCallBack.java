/*
 * Reports a phone login result, with a message string on either outcome.
 */
package com.syrivel.im.callback;

//本机号码登录
public interface BenJiHaoMaYiJianLoginCallBack {
    void phoneloginSuccess(String msg);
    void phoneloginFail(String msg);
}
