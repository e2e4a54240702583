/*
 * Reports a goods list load, sharing its goodsSuccess and goodsFail pair with MuchCallBack.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.DuoDuoTuiJianBean;

import java.util.ArrayList;

//类别商品列表
public interface LeiBieLiebiaoCallBack {
    void goodsSuccess(ArrayList<DuoDuoTuiJianBean> arrayList);

    void goodsFail(String msg);
}
