/*
 * Two pairs, complaints and uploadimg; every outcome passes one string.
 */
package com.syrivel.im.callback;

public interface TouSuCallBack {
    //投诉
    void complaintsSuccess(String str);
    void complaintsFail(String  msg);


    //上传图片
    void uploadimgSuccess(String  msg);
    void uploadimgFail(String  msg);
}
