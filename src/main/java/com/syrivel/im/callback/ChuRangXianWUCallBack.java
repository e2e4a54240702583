/*
 * Reports adding a goods item and uploading an image, each with success and failure.
 */
package com.syrivel.im.callback;

//出让
public interface ChuRangXianWUCallBack {

    void addgoodsSuccesss(String code);

    void addgoodsFail(String msg);


    void uploadimgSuccess(String msg, int id);

    void uploadimgFail(String msg);
}
