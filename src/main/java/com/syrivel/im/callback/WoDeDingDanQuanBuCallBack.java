/*
 * Four pairs: sellorder succeeds with an ArrayList of WoDeDingDanBean, delorder, refusalrefund and
 * assentrefund with a message plus int, and every failure with a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;

import java.util.ArrayList;

public interface WoDeDingDanQuanBuCallBack {
    void sellorderSuccess(ArrayList<WoDeDingDanBean> list);
    void sellorderFail(String str);



    //删除订单
    void delorderSuccess(String str,int i);
    void delorderFail(String str);


    //拒绝退款
    void refusalrefundSuccess(String  msg,int i);
    void refusalrefundFail(String msg);



    //同意退款
    void assentrefundSuccess(String     msg,int i);
    void assentrefundFail(String msg);


}
