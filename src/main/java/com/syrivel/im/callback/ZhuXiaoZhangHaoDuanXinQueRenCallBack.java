/*
 * Reports two requests, getting a code and logging out, each with its own success and failure
 * method.
 */
package com.syrivel.im.callback;

/**
 * 注销账号短信确认
 */
public interface ZhuXiaoZhangHaoDuanXinQueRenCallBack {

    void getCodeSuccesss(String data);

    void getCodeFail(String hint);

    void  logoutSuccesss(String data);

    void logoutFail(String hint);
}
