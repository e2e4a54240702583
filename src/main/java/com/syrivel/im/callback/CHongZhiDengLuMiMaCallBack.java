/*
 * Reports a code request and a password reset, each as success or failure.
 */
package com.syrivel.im.callback;

public interface CHongZhiDengLuMiMaCallBack {
    void getCodeSuccesss(String msg);
    void getCodeFail(String msg);
    void reset_pwdSuccesss(String msg );
    void reset_pwdFail(String msg );
}
