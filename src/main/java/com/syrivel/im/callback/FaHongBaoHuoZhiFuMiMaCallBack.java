/*
 * Declares the same three requests as DaShangFaHongBaoHuoZhiFuMiMaCallBack, user info, send and
 * password check, in a different order.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;

//红包
public interface FaHongBaoHuoZhiFuMiMaCallBack {

    void getinfoSuccess(UserInfoBean msg);

    void getinfoFali(String msg);


    void financeredSuccess(String msg);

    void financeredFail(String msg);

    void verify_pwdSuccess(String msg);

    void verify_pwdFail(String msg);
}
