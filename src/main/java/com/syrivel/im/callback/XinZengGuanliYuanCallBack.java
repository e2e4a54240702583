/*
 * Reports loading group members as a list and a group_manage request. The group_manage success
 * takes no arguments.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.XinZengGuanliYuanBean;

import java.util.ArrayList;

/**
 * 新增管理员界面 联系人接口回调
 */
public interface XinZengGuanliYuanCallBack {

    void group_memberSuccess(ArrayList<XinZengGuanliYuanBean> xinZengGuanliYuanBeans);

    void group_memberFail(String hint);

    void group_manageSuccess();

    void group_manageFail(String hint);

}
