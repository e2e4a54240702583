/*
 * Reports a code request as success or failure, each with a message string.
 */
package com.syrivel.im.callback;

public interface BangDingShouJiHaoCallBack {
    void getCodeSuccesss(String msg);

    void getCodeFail(String msg);
}
