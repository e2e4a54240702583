/*
 * Reports verifying an order, which returns a ZhunBeiXiaDanBean. It also reports a friend check
 * whose success carries an int num.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.message.bean.VerifFriendBean;

/**
 * 准备下单请求订单界面回调
 */
public interface ZhunBeiXiaDanCallBack {

    void verifyorderSuccess(ZhunBeiXiaDanBean zhunBeiXiaDanBean);

    void verifyorderFail(String hint);

    void verif_friendSuccess(VerifFriendBean verifFriendBean, int num);

    void verif_friendFail(String hint);
}
