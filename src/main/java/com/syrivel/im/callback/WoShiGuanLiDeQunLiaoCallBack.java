/*
 * Receives the outcome of loading group chats: either a list of WoDeQunLiaoBean items or a failure
 * hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;

import java.util.ArrayList;

/**
 *
 * 我是管理的群聊界面  我的群聊集合回调界面
 */
public interface WoShiGuanLiDeQunLiaoCallBack {

    void my_groupSuccess(ArrayList<WoDeQunLiaoBean> woDeQunLiaoBeans);

    void my_groupFail(String hint);
}
