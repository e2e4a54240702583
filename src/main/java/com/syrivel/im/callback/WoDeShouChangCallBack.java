/*
 * getCollection succeeds with an ArrayList of WoDeShouChangBean, or fails with a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;

import java.util.ArrayList;

public interface WoDeShouChangCallBack {
    void getCollectionSuccess(ArrayList<WoDeShouChangBean> woDeShouChangBeans);
    void getCollectionFail(String str);
}
