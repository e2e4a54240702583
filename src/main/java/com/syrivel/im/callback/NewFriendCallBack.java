/*
 * Reports loading the apply list as NewFriendBean items, or a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.maillist.bean.NewFriendBean;

import java.util.ArrayList;

//好友请求
public interface NewFriendCallBack {
    void apply_listSuccess(ArrayList<NewFriendBean> arrayList);

    void apply_listFail(String msg);

}
