/*
 * Reports a top-up, a withdrawal and a password check; each success passes a code string, and the
 * password check also returns an int.
 */
package com.syrivel.im.callback;

public interface ChongZhiShuRuZhiFuMiMaCallBack {
    void rechargeSuccess(String code);

    void rechargeFail(String msg);


    void withdrawSuccess(String code);

    void withdrawFail(String msg);


    void verify_pwdSuccess(String code, int id);

    void verify_pwdFail(String msg);
}
