/*
 * Sends the caller's parameter map through the shared string HTTP client's gesture request and
 * turns the reply into one of two view callbacks. The reply is parsed as a CodeBean, and only code
 * 200 goes on: its data is AES-decrypted and parsed as a ResJson whose status picks the outcome.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AnQuanZhuYeCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class AnQuanZhuYePrsenter extends BasePresenter<AnQuanZhuYeCallBack> {
    public void gesture(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    // Statuses -1 and -2 end here with no view callback. Status 1 reports success,
                    // and any other status reports failure; both pass the server's message.
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else if(resJson.getStatus()==1){
                        mView.gestureSuccesss(resJson.getMsg());
                    }else{
                        mView.gestureFail(resJson.getMsg());
                    }
                }

            }
        }, context);
        HttpMethod.getStringInstance().gesture(subscriber, map);
    }
}
