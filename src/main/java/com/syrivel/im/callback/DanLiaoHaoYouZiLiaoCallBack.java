/*
 * Reports deleting a friend and an is_black request, whose success also carries an int.
 */
package com.syrivel.im.callback;

public interface DanLiaoHaoYouZiLiaoCallBack {
    void del_friendSuccess(String msg);

    void del_friendFali(String msg);


    void is_blackSuccess(String msg, int currentTag);

    void is_blackFail(String msg);
}
