/*
 * Delivers an ArrayList of ShouZhiMingXIShouBean on success, or a failure string;
 * ShouZhiMingXiZhiChuCallBack declares the same pair.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;

import java.util.ArrayList;

public interface ShouZhiMingXIShouRuCallBack {
    void walletrecordSuccess(ArrayList<ShouZhiMingXIShouBean> list);
    void walletrecordFail(String str);
}
