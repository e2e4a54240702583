/*
 * One pair; success and failure both pass a single string.
 */
package com.syrivel.im.callback;

public interface SheZhiJiaoYiMIMaCallBack {

    void getCodeSuccesss(String str);
    void getCodeFail(String str);


}
