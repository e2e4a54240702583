/*
 * Declares the same four methods as CHongZhiDengLuMiMaCallBack: a code request and a password
 * reset.
 */
package com.syrivel.im.callback;

//登录修改密码
public interface LoginChongZhiDengLuMiMaCallBack {
    void getCodeSuccesss(String msg);
    void getCodeFail(String msg);
    void reset_pwdSuccesss(String msg);
    void reset_pwdFail(String msg );
}
