/*
 * Two pairs: card_list delivers an ArrayList of WoDeYinHangKaBean, relievecard a message and an
 * int position; failures pass a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public interface WoDeYinHangKaCallBack {
    void card_listSuccess(ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans);
    void card_listFail(String str);



    //解除
    void relievecardSuccess(String  msg,int position);
    void relievecardFail(String str);
}
