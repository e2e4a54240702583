/*
 * Logs in by phone number. It builds a request map holding only the given number under "phone" and
 * sends it through the phonelogin request. On success it stores the returned user in the "USER"
 * shared preferences before telling the view. Replies must carry envelope code 200, and the status
 * of the decrypted ResJson then decides the path.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BenJiHaoMaYiJianLoginCallBack;
import com.syrivel.im.login.bean.UserBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.HashMap;
import java.util.Map;

public class BenJiHaoMaYiJianLoginPrsenter extends BasePresenter<BenJiHaoMaYiJianLoginCallBack> {
    public void phonelogin(String mobile) {
        Map<String,String>map=new HashMap<>();
        map.put("phone",mobile);
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        // Statuses -1 and -2 return early, so neither view callback fires.
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        UserBean userBean = JSON.parseObject(resJson.getData(), UserBean.class);
                        // The preferences are written, and committed synchronously, before
                        // phoneloginSuccess is called. A view that reads token, uid or mobile in
                        // that callback therefore sees the new values.
                        SharedPreferences.Editor editor = context.getSharedPreferences("USER", Context.MODE_APPEND).edit();
                        // The raw user JSON is stored alongside its separately extracted token,
                        // uid and mobile fields.
                        editor.putString("userinfo", resJson.getData());
                        editor.putString("token", userBean.getToken());
                        editor.putString("uid", userBean.getUid());
                        editor.putString("mobile", userBean.getMobile());
                        editor.commit();
                        mView.phoneloginSuccess(resJson.getMsg());
                    } else {
                        mView.phoneloginFail(resJson.getMsg());
                    }
                }
            }
        }, context);
        HttpMethod.getStringInstance().phonelogin(subscriber, map);
    }
}
