/*
 * Identical in shape to ShouZhiMingXIShouRuCallBack: an ArrayList of ShouZhiMingXIShouBean, or a
 * failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;

import java.util.ArrayList;

public interface ShouZhiMingXiZhiChuCallBack {
    void walletrecordSuccess(ArrayList<ShouZhiMingXIShouBean> list);
    void walletrecordFail(String str);
}
