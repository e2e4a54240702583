/*
 * Gathers three results: a top-up, an amount lookup that returns a GetamountBean, and a card list
 * of ChongZhiXuanZheYingHangKaBean items; each pairs its success with a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;

import java.util.ArrayList;

//充值
public interface ChongZhiCallBack {
    void rechargeSuccess(String msg);

    void rechargeFail(String msg);

    void getamountSuccess(GetamountBean msg);

    void getamountFail(String msg);


    void card_listSuccess(ArrayList<ChongZhiXuanZheYingHangKaBean> arrayList);

    void card_listFail(String msg);
}
