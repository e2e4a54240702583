/*
 * Four pairs; goodsinfo and verif_friend succeed with beans, the collection calls with a message,
 * and only the verif_friend and addcollection successes add an int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.message.bean.VerifFriendBean;

public interface ShangPingXiangQingCallBack {
    void goodsinfoSuccesss(ShangPingXiangQingBean shangPingXiangQingBean);
    void goodsinfoFail(String str);


    void verif_friendSuccess(VerifFriendBean verifFriendBean,int i);
    void verif_friendFail(String str);


    void addcollectionSuccess(String msg,int i);
    void addcollectionFail(String str);


    void delcollectionSuccess(String msg);
    void delcollectionFail(String str);
}
