/*
 * Reports loading group members for an invite screen and a group_apply request. The group_apply
 * success returns only a reply string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.YaoQingHaoYouJinQunBean;

import java.util.ArrayList;

/**
 * 邀请好友进群界面回调
 */
public interface YaoQingHaoYouJinQunCallBack {

    void group_memberSuccess(ArrayList<YaoQingHaoYouJinQunBean> yaoQingHaoYouJinQunBeans);

    void group_memberFail(String hint);

    void group_applySuccess(String data);

    void group_applyFail(String hint);
}
