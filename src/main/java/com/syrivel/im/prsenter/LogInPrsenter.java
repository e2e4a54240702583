/*
 * Handles login requests through two clients. Three methods call WXHttpMethod for WeChat endpoints
 * and read plain JSON replies. getCode and weixin_login call HttpMethod for the app server, whose
 * reply is an envelope with a code and AES-encrypted data holding a ResJson. Every method sends
 * the caller's map and reacts later in its subscriber. Only weixin_login writes shared state:
 * AppContent.uid and the USER preferences file.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.LonInCallBack;
import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.login.bean.UserBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.WXHttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInPrsenter extends BasePresenter<LonInCallBack> {
    /**
     * Success is judged only by a non-empty unionid in the parsed reply. A missing or empty
     * unionid gives the fixed failure text instead of any message from the reply.
     */
    public void getweuxinuserinfo(Map<String,String> map){
        WXHttpMethod.getStringInstance().getweuxinuserinfo(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                L.i("获取微信用户信息返回结果==="+s);
                WeiXinYongHuUserInfoBean weiXinYongHuUserInfoBean = JSON.parseObject(s, WeiXinYongHuUserInfoBean.class);
                if (TextUtils.isEmpty(weiXinYongHuUserInfoBean.getUnionid())){
                    mView.getweuxinuserinfoFail("失败");
                }else{
                    mView.getweuxinuserinfoSuccess(weiXinYongHuUserInfoBean);
                }
            }
        },context),map);
    }
    /**
     * Uses the same test as getweuxinuserinfo: a token bean with no unionid counts as a failed
     * login and calls getoauthFail.
     */
    public void getaccess_token(Map<String,String> map){
        WXHttpMethod.getStringInstance().getaccess_token(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The response carries the access token, so it is not logged
                TaccessTokenBean taccessTokenBean = JSON.parseObject(s, TaccessTokenBean.class);
                if (TextUtils.isEmpty(taccessTokenBean.getUnionid())){
                    mView.getoauthFail("登录失败");
                }else{
                    mView.getoauthSuccess(taccessTokenBean);
                }
            }
        },context),map);
    }
    /**
     * Only logs the raw reply. No view callback is made and nothing is parsed.
     */
    public void getoauth(Map<String,String> map){
        WXHttpMethod.getStringInstance().getoauth(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                L.i("返回结果==="+s);
            }
        },context),map);
    }
    /**
     * Envelope code must be 200 and status must not be -1 or -2 before the view hears anything.
     * Status 1 then means the code request succeeded.
     */
    public void getCode(Map<String,String> map){
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // The data is decrypted a second time here just to build the log line. The
                        // parsed ResJson above does not depend on it.
                        L.i("获取验证码结果====================" + AESRandomKey.getInstance().decrypt(codeBean.getData()));
                        if (resJson.getStatus() == 1) {
                            mView.getCodeSuccesss(resJson.getMsg());
                        } else {
                            mView.getCodeFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }
    /**
     * The outcome can reach the view in five ways: an unbound-phone result, success, frozen,
     * banned, or plain failure. There are also silent exits for a non-200 code or status -1 or -2.
     */
    public void weixin_login(Map<String,String> map){
        HttpMethod.getStringInstance().weixin_login(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // The data is read twice. org.json reads it first to take uid and look for
                        // the status marker, and then, on status 1, fastjson reads it as a
                        // UserBean.
                        String data=resJson.getData();
                        JSONObject ob1;
                        try {
                            ob1=new JSONObject(data);
                            // AppContent.uid is set before the status check, so it changes even on
                            // replies that later report failure.
                            AppContent.uid=ob1.optString("uid");
                            // A "status" field means the WeChat account has no bound phone number yet
                            if (ob1.has("status")){
                                mView.weixin_loginweibangdingshoujihaoSuccesss(ob1.optString("unionid"));
                                // Returning here skips the status handling below, so nothing is
                                // stored in preferences for an account that has no phone number
                                // yet.
                                return;
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        if (resJson.getStatus() == 1) {
                            UserBean userBean = JSON.parseObject(resJson.getData(), UserBean.class);
                            // On success the full user JSON and its token, uid and mobile are
                            // saved under the USER preferences. commit writes them synchronously
                            // before the view is told.
                            SharedPreferences settings = context.getSharedPreferences("USER", Context.MODE_APPEND);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("userinfo", resJson.getData());
                            editor.putString("token", userBean.getToken());
                            editor.putString("uid", userBean.getUid());
                            editor.putString("mobile", userBean.getMobile());
                            editor.commit();
                            mView.weixin_loginSuccesss(resJson.getMsg());
                        } else {
                            L.i("getAct===="+resJson.getAct());
                            // A failing status is split by act: 2 reports a frozen account, 4 a
                            // banned one, and any other value the plain failure with the message.
                            if (resJson.getAct()==2){
                                mView.accountfreeze(resJson.getMsg());
                            }else if (resJson.getAct()==4){
                                mView.accountbanned(resJson.getMsg());
                            }else{
                                mView.weixin_loginFail(resJson.getMsg());
                            }
                        }
                    }
                }
            }
        }, context), map);
    }
}
