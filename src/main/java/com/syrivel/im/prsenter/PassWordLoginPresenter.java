/*
 * Presenter that logs in with a password, stores the returned session data in the "USER"
 * SharedPreferences file and reports the result to the PassWordLoginCallBack view. The reply is
 * parsed as CodeBean, decrypted with AESRandomKey when the code is 200 and parsed as ResJson;
 * statuses -1 and -2 and non-200 codes end without a callback.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.PassWordLoginCallBack;
import com.syrivel.im.login.bean.UserBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class PassWordLoginPresenter extends BasePresenter<PassWordLoginCallBack> {

    public void passworflogin(Map<String, String> map) {
        HttpMethod.getStringInstance().passworflogin(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // the decrypted body carries the session token, so only the status is logged
                    L.i("密码登录结果============="+resJson.getStatus());
                    if (resJson.getStatus()==1)
                    {
                        // On status 1 the raw data string is kept under userinfo, while token, uid
                        // and mobile are copied out of the parsed UserBean as separate keys.
                        UserBean userBean = JSON.parseObject(resJson.getData(),UserBean.class);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("userinfo",resJson.getData());
                        editor.putString("token",userBean.getToken());
                        editor.putString("uid",userBean.getUid());
                        editor.putString("mobile",userBean.getMobile());
                        // commit writes synchronously, so the values are saved before
                        // PassWordLoginSuccess is called.
                        editor.commit();

                        mView.PassWordLoginSuccess(resJson.getMsg());
                    }else {
                        mView.PassWordLoginFail(resJson.getMsg());
                    }

                }
            }
        },context),map);

    }

}
