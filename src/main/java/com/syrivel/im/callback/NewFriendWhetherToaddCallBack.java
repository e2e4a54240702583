/*
 * Callback pairs for two requests; failures get a message string, while addApplySuccess gets a
 * FriendDetailsBean.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.FriendDetailsBean;

public interface NewFriendWhetherToaddCallBack {
    void ty_or_jj_friendSuccess(String msg);
    void ty_or_jj_friendFail(String msg);
    void addApplySuccess(FriendDetailsBean  friendDetailsBean);
    void addApplyFail(String msg);
}
