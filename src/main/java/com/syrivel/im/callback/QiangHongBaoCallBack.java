/*
 * The first pair passes only an int status; receive failures get the full ResJson, not a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;

public interface QiangHongBaoCallBack {
    //判断是否可以抢红包
    void financeverifyredtSuccess(int status);
    void financeverifyredtFail(int status);

    //抢红包
    void financeredreceiveSuccess(String  msg);
    void financeredreceiveFail(ResJson resJson);

}
