/*
 * Sends two independent requests over the shared string client: getCode posts one caller map to
 * the getCode request, and reset_pwd posts another to the reset_pwd request. Each reports success
 * or failure to the view with the server message. The two methods share no state, so the order of
 * calls is up to the caller.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.CHongZhiDengLuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class CHongZhiDengLuMiMaPrsenter extends BasePresenter<CHongZhiDengLuMiMaCallBack> {
    /**
     * The reply must have envelope code 200; its data is then AES-decrypted and parsed as a
     * ResJson. Statuses -1 and -2 give no callback, status 1 calls getCodeSuccesss, and any other
     * value calls getCodeFail.
     */
    public void getCode(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else if(resJson.getStatus()==1){
                        mView.getCodeSuccesss(resJson.getMsg());
                    }else{
                        mView.getCodeFail(resJson.getMsg());
                    }
                }


            }
        }, context);
        HttpMethod.getStringInstance().getCode(subscriber, map);
    }

    /**
     * Follows the same envelope and status rules as getCode; it differs only in the request made
     * and the view methods called.
     */
    public void reset_pwd(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else if(resJson.getStatus()==1){
                        mView.reset_pwdSuccesss(resJson.getMsg());
                    }else{
                        mView.reset_pwdFail(resJson.getMsg());
                    }
                }


            }
        }, context);
        HttpMethod.getStringInstance().reset_pwd(subscriber, map);
    }
}
