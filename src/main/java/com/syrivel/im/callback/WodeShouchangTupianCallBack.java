/*
 * Results of loading collected items arrive as a list. A successful delete of a collected item
 * passes back only a reply string, and each failure gets a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;

import java.util.ArrayList;

/**
 * 我的收藏界面  列表回调界面
 */
public interface WodeShouchangTupianCallBack {

    void getCollectionSuccess(ArrayList<WoDeShouChangBean> woDeShouChangBeanArrayList);

    void getCollectionFail(String hint);

    void delcollectionSuccess(String data);


    void delcollectionFail(String hint);
}
