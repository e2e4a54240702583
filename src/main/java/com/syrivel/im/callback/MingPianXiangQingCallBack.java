/*
 * Declares the same two methods as FriendDetailsCallBack, with failure receiving the full ResJson.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.message.bean.FriendDetailsBean;

//名片详情
public interface MingPianXiangQingCallBack {
    void addApplySuccess(FriendDetailsBean resJson);
    void addApplyFail(ResJson msg);
}
