/*
 * Covers a transfer: loading user info, checking the password and the transfer itself, whose
 * success returns a ZhuanZhangChengGongBean; each step also has a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.ZhuanZhangChengGongBean;
import com.syrivel.im.personalcenter.bean.UserInfoBean;

//转账
public interface FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack {

    void getinfoSuccess(UserInfoBean msg);

    void getinfoFali(String msg);


    void verify_pwdSuccess(String msg);

    void verify_pwdFail(String msg);


    void financetransferSuccess(ZhuanZhangChengGongBean msg);

    void financetransferFail(String msg);
}
