/*
 * Runs three network calls for the SetUpTheCallBack view that link an external account, and
 * reports each outcome to that view. The first two go through WXHttpMethod and parse the raw
 * response straight into a bean, where an empty unionid counts as failure. The third goes through
 * HttpMethod, whose response is a CodeBean envelope with an AES-encrypted ResJson inside. Each
 * request is wrapped in a StringProgressSubscriber built with the presenter's context, and results
 * are handled only in onNext.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.SetUpTheCallBack;
import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.WXHttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class SetUpThePrsenter extends BasePresenter<SetUpTheCallBack> {
    /**
     * Sends map through WXHttpMethod and parses the plain response as TaccessTokenBean. A bean
     * with a null or empty unionid goes to getoauthFail, and any other bean goes whole to
     * getoauthSuccess. No envelope check or decryption happens on this path.
     */
    public void getaccess_token(Map<String, String> map) {
        WXHttpMethod.getStringInstance().getaccess_token(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        L.i("返回结果===" + s);
                        TaccessTokenBean bean = JSON.parseObject(s, TaccessTokenBean.class);
                        if(TextUtils.isEmpty(bean.getUnionid())){
                            mView.getoauthFail("失败");
                        }else{
                            mView.getoauthSuccess(bean);
                        }


                    }
                }, context), map);
    }

    /**
     * Follows the same pattern as getaccess_token but yields WeiXinYongHuUserInfoBean. Only
     * unionid decides the outcome, so a response that lacks that field is reported as failure even
     * if its other fields are filled.
     */
    public void getweuxinuserinfo(Map<String, String> map) {
        WXHttpMethod.getStringInstance().getweuxinuserinfo(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        L.i("获取微信用户信息返回结果===" + s);
                        WeiXinYongHuUserInfoBean bean = JSON.parseObject(s, WeiXinYongHuUserInfoBean.class);
                        if(TextUtils.isEmpty(bean.getUnionid())){
                            mView.getweuxinuserinfoFail("失败");
                        }else{
                            mView.getweuxinuserinfoSuccess(bean);
                        }
                    }
                }, context), map);
    }

    //绑定微信  bindingwx
    public void bindingwx(Map<String, String> map) {
        // Only envelope code 200 goes on: its data is decrypted by the AESRandomKey singleton and
        // parsed as ResJson. Status -1 or -2 returns with no callback, status 1 passes the message
        // to myreleaseSuccess, and any other status passes it to myreleaseFali. A non-200 code
        // reaches no callback at all.
        HttpMethod.getStringInstance().bindingwx(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String s1 = AESRandomKey.getInstance().decrypt(bean.getData());
                            ResJson resJson = JSON.parseObject(s1, ResJson.class);
                            if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                                return;
                            }
                            L.i("绑定微信结果====" + resJson.getData());

                            if (resJson.getStatus() == 1) {
                                mView.myreleaseSuccess(resJson.getMsg());
                            } else {
                                mView.myreleaseFali(resJson.getMsg());
                            }
                        }
                    }
                }, context), map);
    }
}
