/*
 * Covers editing a listed item: loading its details, saving the update and uploading an image,
 * each with success and failure; upload success also returns an int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.ShangPingXiangQingBean;

//编辑商品
public interface BianJiWoFaBuDeShangPingCallBack {
    void goodsinfoSuccesss(ShangPingXiangQingBean msg);

    void goodsinfoFail(String msg);


    void updategoodsSuccess(String msg);

    void updategoodsFail(String msg);


    void uploadimgSuccess(String msg, int id);

    void uploadimgFail(String msg);
}
