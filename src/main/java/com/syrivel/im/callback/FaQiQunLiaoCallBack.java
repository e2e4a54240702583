/*
 * Reports loading the contact list as MailListBean items and creating a group, whose success
 * returns a FaQiQunLiaoJieGuoBean.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;

import java.util.ArrayList;

//发起群聊
public interface FaQiQunLiaoCallBack {
    void mailListSuccess(ArrayList<MailListBean> arrayList);
    void mailListFali(String msg);


    void add_groupSuccess(FaQiQunLiaoJieGuoBean msg);
    void add_groupFail(String msg);
}
