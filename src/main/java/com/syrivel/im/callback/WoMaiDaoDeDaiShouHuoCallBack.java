/*
 * Five pairs: buyorder succeeds with an ArrayList of WoMaiDaoDeBean, verif_friend with a
 * VerifFriendBean plus int, and the other three with a message plus int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;

import java.util.ArrayList;

public interface WoMaiDaoDeDaiShouHuoCallBack {
    void buyorderSuccess(ArrayList<WoMaiDaoDeBean> list);
    void buyorderFail(String str);




    //退款
    void refundorderSuccess(String     msg,int i);
    void refundorderFail(String msg);



    //催单
    void remindersSuccess(String     msg,int i);
    void remindersFail(String msg);


    //确认收货
    void confirmorderSuccess(String     msg,int i);
    void confirmorderFail(String msg);



    void verif_friendSuccess(VerifFriendBean     verifFriendBean,int i);
    /**
     * Every failure in this interface passes only a message string.
     */
    void verif_friendFail(String msg);
}
