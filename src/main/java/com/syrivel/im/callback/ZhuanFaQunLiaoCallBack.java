/*
 * Reports three requests: loading the user's groups for forwarding, a verify_chat check, and a
 * group information lookup.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.message.bean.GroupBean;

import java.util.ArrayList;

/**
 * 转发群聊界面回调
 */
public interface ZhuanFaQunLiaoCallBack {

    void my_groupSuccess(ArrayList<WoDeQunLiaoBean> woDeQunLiaoBeans);

    void my_groupFail(String hint);

    void verify_chatSuccess(String huoquxinxichenggong);

    void verify_chatFail(String hint);

    /**
     * Both outcomes of the group lookup carry an int code. The failure receives the whole ResJson
     * instead of a hint string.
     */
    void GroupInformationSuccess(GroupBean groupBean,int code);

    void GroupInformationFali(ResJson resJson,int code);

}
