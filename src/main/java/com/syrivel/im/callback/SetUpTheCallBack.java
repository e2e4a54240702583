/*
 * Three pairs: getoauth succeeds with a TaccessTokenBean, getweuxinuserinfo with a
 * WeiXinYongHuUserInfoBean, and myrelease with a message; all failures pass a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;

public interface SetUpTheCallBack {
    void getoauthSuccess(TaccessTokenBean  taccessTokenBean);
    void getoauthFail(String str);


    void getweuxinuserinfoSuccess(WeiXinYongHuUserInfoBean weiXinYongHuUserInfoBean);
    void getweuxinuserinfoFail(String  msg);

    void myreleaseSuccess(String  msg);
    void myreleaseFali(String  msg);
}
