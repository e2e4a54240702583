/*
 * Delivers the group members to choose from as a list, or a hint string on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.ZhiDingRenYuanBean;

import java.util.ArrayList;

/**
 * 置顶人员界面  获取群成员回调
 */
public interface ZhiDingRenYuanCallBack {

    void group_memberSuccess(ArrayList<ZhiDingRenYuanBean> zhiDingRenYuanBeans);

    void group_memberFali(String hint);
}
