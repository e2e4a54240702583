/*
 * Two pairs: group_memberSuccess delivers an ArrayList of QunGuanLiQuanZhuanRangBean,
 * transferSuccess only a message; both failures pass a message string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.QunGuanLiQuanZhuanRangBean;

import java.util.ArrayList;

public interface QunGuanLiQuanZhuanRangCallBack {
    void group_memberSuccess(ArrayList<QunGuanLiQuanZhuanRangBean> qunGuanLiQuanZhuanRangBean);
    void group_memberFail(String  msg);
    void transferSuccess(String  msg);
    void transferFail(String  msg);
}
