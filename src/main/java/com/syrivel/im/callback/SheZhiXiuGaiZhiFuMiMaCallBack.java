/*
 * Two pairs, getCode and pay_pwd; every outcome arrives as one string.
 */
package com.syrivel.im.callback;

public interface SheZhiXiuGaiZhiFuMiMaCallBack {
    //验证码
    void getCodeSuccesss(String str);
    void getCodeFail(String str);


    //支付密码
    void pay_pwdSuccesss(String str);
    void pay_pwdFail(String str);
}
