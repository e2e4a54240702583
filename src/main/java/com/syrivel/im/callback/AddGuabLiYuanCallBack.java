/*
 * Reports loading a group's member list as AddGuabLiYuanBean items and the result of a manage
 * request, whose success carries an int; each has a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.AddGuabLiYuanBean;

import java.util.ArrayList;

//管理员页面
public interface AddGuabLiYuanCallBack {
    void group_memberSuccess(ArrayList<AddGuabLiYuanBean> arrayList);

    void group_memberFail(String msg);


    void group_manageSuccess(int i);

    void group_manageFail(String msg);

}
