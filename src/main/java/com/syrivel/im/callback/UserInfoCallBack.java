/*
 * Four success/failure pairs, head, nickname, changesex and setcode, each passing only one string.
 */
package com.syrivel.im.callback;

public interface UserInfoCallBack {
    //修改头像
    void headSuccess(String  msg);
    void headFail(String  msg);


    //昵称
    void nicknameSuccess(String str);
    void nicknameFail(String msg);


    //性别
    void changesexSuccess(String  msg);
    void changesexFail(String  msg);


    /**
     * Same setcode pair as WoDeErWeiMaCallBack declares.
     */
    void setcodeSuccess(String  msg);
    void setcodeFail(String  msg);
}
