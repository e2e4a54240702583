/*
 * Reports the getCode request with the reply string or a failure hint.
 */
package com.syrivel.im.callback;

/**
 * 注销账号
 */
public interface ZhuXiaoZhangHaoCallBack {

    void getCodeSuccesss(String yanzhengdenglushouji);

    void getCodeFail(String hint);

}
