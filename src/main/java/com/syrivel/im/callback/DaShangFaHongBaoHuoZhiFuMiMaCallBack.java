/*
 * Covers three requests around sending a packet: loading user info, checking a password and the
 * send itself, each with success and failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;

public interface DaShangFaHongBaoHuoZhiFuMiMaCallBack {
    void getinfoSuccess(UserInfoBean msg);

    void getinfoFali(String msg);


    void verify_pwdSuccess(String msg);

    void verify_pwdFail(String msg);


    void financeredSuccess(String msg);

    void financeredFail(String msg);
}
