/*
 * Only the getCode pair, each side passing a single string.
 */
package com.syrivel.im.callback;

public interface WangJiMiMaCallBack {
    void getCodeSuccesss(String str);
    void getCodeFail(String str);

}
