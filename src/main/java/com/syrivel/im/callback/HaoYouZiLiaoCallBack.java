/*
 * Reports four friend profile requests: friend check, is_black, buddy_nick and deletion, each with
 * success and failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.VerifFriendBean;

//好友资料接口
public interface HaoYouZiLiaoCallBack {
    void verif_friendSuccess(VerifFriendBean msg);

    void verif_friendFail(String msg);

    /**
     * is_black is the only success here that carries an int beside its message.
     */
    void is_blackSuccess(String msg, int currentTag);

    void is_blackFail(String msg);


    void buddy_nickSuccess(String msg);

    void buddy_nickFali(String msg);


    void del_friendSuccess(String msg);

    void del_friendFali(String msg);
}
