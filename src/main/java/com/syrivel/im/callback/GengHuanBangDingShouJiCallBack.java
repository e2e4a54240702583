/*
 * Reports a code request and a mobile number update, each as success or failure.
 */
package com.syrivel.im.callback;

public interface GengHuanBangDingShouJiCallBack {
    void getCodeSuccesss(String msg);
    void getCodeFail(String msg);
    void update_mobileSuccesss(String msg);
    void update_mobileFail(String msg);
}
