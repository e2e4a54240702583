/*
 * Sends the getCode and mobile_login requests from the caller's map. On a successful login it
 * stores the returned user in SharedPreferences before notifying the view. Both methods unwrap a
 * CodeBean envelope, decrypt its data with AESRandomKey into a ResJson and branch on status: 1
 * succeeds, -1 and -2 end silently, and anything else fails with msg.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TianXieYanZhengMaCallBask;
import com.syrivel.im.login.bean.UserBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class TianXieYanZhengMaPrsenter extends BasePresenter<TianXieYanZhengMaCallBask> {

    /**
     * 手机号登录
     */
    public void mobile_login(Map<String,String> map){
        HttpMethod.getStringInstance().mobile_login(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // A non-200 code reaches no callback.
                if (codeBean.getCode() == 200){
                    ResJson resJson= JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);

                    if (resJson.getStatus() == -2 || resJson.getStatus() == -1){
                        return;
                    }

                    if (resJson.getStatus() == 1){
                        L.i("登录结果=======");
                        // data is parsed as a UserBean to read token, uid and mobile. The raw data
                        // string is also stored whole under userinfo.
                        UserBean userBean =JSON.parseObject(resJson.getData() ,UserBean.class);
                        // The values go into the preferences file named USER, under the keys
                        // userinfo, token, uid and mobile.
                        SharedPreferences.Editor editor = context.getSharedPreferences("USER", Context.MODE_APPEND).edit();
                        editor.putString("userinfo", resJson.getData());
                        editor.putString("token", userBean.getToken());
                        editor.putString("uid", userBean.getUid());
                        editor.putString("mobile", userBean.getMobile());
                        // commit writes synchronously and finishes before either success callback
                        // runs, so the view can read the stored values at once.
                        editor.commit();

                        // act chooses between two success callbacks: act 1 calls
                        // newmobileloginSuccesss, and any other value, such as 0, calls
                        // mobileloginSuccesss. Both receive msg.
                        if (resJson.getAct() ==1){
                            mView.newmobileloginSuccesss(resJson.getMsg());
                        }else {
                            mView.mobileloginSuccesss(resJson.getMsg());
                        }

                    }else {
                        mView.mobileloginFail(resJson.getMsg());
                    }

                }
            }
        },context),map);
    }

    /**
     * 获取验证码
     */
    public void getCode(Map<String,String> map){
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                // getCode unwraps the CodeBean envelope first, as mobile_login does. A non-200
                // code reaches neither callback.
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode() != 200){
                    return;
                }
                ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                if (resJson.getStatus() == -2 ||resJson.getStatus() == -1){
                    return;
                }

                if (resJson.getStatus() ==1){
                    // Only msg is passed on, and data from this reply is not read.
                    mView.getCodeSuccesss(resJson.getMsg());
                }else {
                    mView.getCodeFail(resJson.getMsg());
                }
            }
        },context),map);
    }
}
