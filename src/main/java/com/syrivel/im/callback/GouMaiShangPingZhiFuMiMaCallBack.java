/*
 * Covers paying for an order: user info, password check and payment, each with a failure message;
 * user info success returns a UserInfoBean.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;

//购买商品钱包二级密码
public interface GouMaiShangPingZhiFuMiMaCallBack {
    void getinfoSuccess(UserInfoBean msg);

    void getinfoFali(String msg);


    void verify_pwdSuccess(String msg);

    void verify_pwdFail(String msg);


    void pay_orderSuccess(String msg);

    void pay_orderFail(String msg);
}
