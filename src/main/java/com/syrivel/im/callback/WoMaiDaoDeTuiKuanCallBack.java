/*
 * Carries results for a refund order screen. The order list load and the friend check each get a
 * success method and a fail method that takes a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;

import java.util.ArrayList;

/**
 * 我买到的退款界面回调
 */
public interface WoMaiDaoDeTuiKuanCallBack {

    void buyorderSuccess(ArrayList<WoMaiDaoDeBean> woMaiDaoDeBeans);

    void buyorderFail(String hint);

    void verif_friendSuccess(VerifFriendBean data, int position);

    void verif_friendFail(String hint);
}
