/*
 * Gathers login results: a code request, weixin login, an oauth token fetch and a weixin user info
 * fetch, plus two account status signals.
 */
package com.syrivel.im.callback;

import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;

//登陆回调
public interface LonInCallBack {
    void getCodeSuccesss(String msg);

    void getCodeFail(String msg);

    void weixin_loginSuccesss(String msg);

    /**
     * A second success path for weixin login, kept apart from weixin_loginSuccesss.
     */
    void weixin_loginweibangdingshoujihaoSuccesss(String msg);

    void weixin_loginFail(String msg);

    /**
     * accountfreeze and accountbanned each take a message and have no paired failure method.
     */
    void accountfreeze(String msg);

    void accountbanned(String msg);


    void getoauthSuccess(TaccessTokenBean bean);

    void getoauthFail(String msg);

    void getweuxinuserinfoSuccess(WeiXinYongHuUserInfoBean bean);

    void getweuxinuserinfoFail(String msg);
}
