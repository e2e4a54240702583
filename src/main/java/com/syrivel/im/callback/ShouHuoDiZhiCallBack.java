/*
 * Delivers an ArrayList of ShouHuoDiZhiBean on success, or a string on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;

import java.util.ArrayList;

public interface ShouHuoDiZhiCallBack {
    void useraddressSuccess(ArrayList<ShouHuoDiZhiBean> list);
    void useraddressFail(String str);
}
