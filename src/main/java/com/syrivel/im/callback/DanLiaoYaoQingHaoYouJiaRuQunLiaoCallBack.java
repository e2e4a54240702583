/*
 * Reports loading the contact list and creating a group, through the same four methods that
 * FaQiQunLiaoCallBack declares.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;

import java.util.ArrayList;

//群聊
public interface DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack {
    void mailListSuccess(ArrayList<MailListBean> arrayList);

    void mailListFali(String msg);


    void add_groupSuccess(FaQiQunLiaoJieGuoBean msg);

    void add_groupFail(String msg);
}
