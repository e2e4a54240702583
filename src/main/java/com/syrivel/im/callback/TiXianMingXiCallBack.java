/*
 * Delivers an ArrayList of TiXianMingXiBean on success, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;

import java.util.ArrayList;

public interface TiXianMingXiCallBack {
    void withdrawrecordSuccess(ArrayList<TiXianMingXiBean> list);
    void withdrawrecordFail(String str);
}
