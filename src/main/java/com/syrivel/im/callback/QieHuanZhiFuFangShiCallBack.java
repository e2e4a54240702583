/*
 * Delivers the card list as an ArrayList of WoDeYinHangKaBean, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public interface QieHuanZhiFuFangShiCallBack {
    void card_listSuccess(ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans);
    void card_listFail(String str);
}
