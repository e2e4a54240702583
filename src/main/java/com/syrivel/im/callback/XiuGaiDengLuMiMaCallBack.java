/*
 * Returns either the server reply string or a failure hint.
 */
package com.syrivel.im.callback;

/**
 * 修改登录密码
 */
public interface XiuGaiDengLuMiMaCallBack {

    void XiuGaiDengLuMiMaSuccess(String xiugaidenglumima);

    void XiuGaiDengLuMiMaFail(String hint);
}
