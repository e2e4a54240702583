/*
 * Three pairs: getamount succeeds with a GetamountBean, card_list with an ArrayList of
 * ChongZhiXuanZheYingHangKaBean, and withdraw with a message; each failure passes a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;

import java.util.ArrayList;

public interface TiXianCallBack {
    void getamountSuccess(GetamountBean getamountBean);
    void getamountFail(String  msg);



    void card_listSuccess(ArrayList<ChongZhiXuanZheYingHangKaBean> chongZhiXuanZheYingHangKaBeans);
    void card_listFail(String str);



    //提交 提现
    void withdrawSuccess(String msg);
    void withdrawFail(String msg);



}
