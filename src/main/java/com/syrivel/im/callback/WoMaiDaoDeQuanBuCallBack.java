/*
 * Results for a bought-orders screen arrive through this interface. Loading the list returns
 * WoMaiDaoDeBean items, and every later request has its own success method plus a fail method that
 * takes a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;

import java.util.ArrayList;

/**
 * 我买到的全部界面回调
 */
public interface WoMaiDaoDeQuanBuCallBack {

    void buyorderSuccess(ArrayList<WoMaiDaoDeBean> woMaiDaoDeBeans);

    void buyorderFail(String hint);

    /**
     * The reminder, delete, confirm, refund and friend-check successes each pass their reply with
     * an int position.
     */
    void remindersSuccess(String datas, int position);

    void remindersFail(String hint);

    void delorderSuccess(String data,int position);

    void delorderFail(String hint);

    void confirmorderSuccess(String data, int position);

    void confirmorderFail(String hint);

    void refundorderSuccess(String data,int position);

    void refundorderFail(String hint);

    void verif_friendSuccess(VerifFriendBean data, int position);

    void verif_friendFail(String hint);

}
