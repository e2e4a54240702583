/*
 * Reports loading shop details as a DianPuXiangQingBean and a friend check whose success carries a
 * VerifFriendBean and an int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.DianPuXiangQingBean;
import com.syrivel.im.message.bean.VerifFriendBean;

//店铺详情
public interface DianPuXiangQingCallBack {
    void merchantSuccesss(DianPuXiangQingBean msg);

    void merchantFail(String msg);


    void verif_friendSuccess(VerifFriendBean msg, int id);

    void verif_friendFail(String msg);
}
