/*
 * Reports two request results, a code fetch and a friend search, each as success or failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.AddFriendBean;

public interface AddFriendCallBack {
    void getcodeSuccess(String msg);

    void getcodeFaile(String msg);

    void searchFriendSuccess(AddFriendBean bean);

    void searchFriendFail(String msg);
}
