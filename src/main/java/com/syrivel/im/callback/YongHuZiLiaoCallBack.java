/*
 * Reports adding a friend, the is_black request and deleting a friend. Only the is_black success
 * also carries an int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.FriendDetailsBean;

/**
 * 用户资料界面回调
 */
public interface YongHuZiLiaoCallBack {

    void addApplySuccess(FriendDetailsBean friendDetailsBean);

    void addApplyFail(String hint);

    void is_blackSuccess(String chenggong, int number);

    void is_blackFail(String hint);

    void del_friendSuccess(String shanchuhaoyouchenggong);

    void del_friendFali(String hint);

}
