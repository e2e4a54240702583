/*
 * Both outcomes arrive as a plain message string, success or failure.
 */
package com.syrivel.im.callback;

//密码登录
public interface PassWordLoginCallBack {
    void PassWordLoginSuccess(String msg);
    void PassWordLoginFail(String msg);
}
