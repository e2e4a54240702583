/*
 * Reports an add request; unlike most callbacks here, failure receives the full ResJson, not a
 * string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.message.bean.FriendDetailsBean;

public interface FriendDetailsCallBack {
    void addApplySuccess(FriendDetailsBean resJson);

    void addApplyFail(ResJson msg);
}
