/*
 * Sends two phone-number requests, a code request and a mobile update, through the shared string
 * HttpMethod instance and turns each reply into a view callback. Both methods take the same path:
 * the reply is read as a CodeBean, its data is decrypted by the AESRandomKey singleton and read as
 * a ResJson, and the status picks the callback. The callbacks go to mView and the subscriber gets
 * context, both inherited from BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.GengHuanBangDingShouJiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class GengHuanBangDingShouJiPrsenter extends BasePresenter<GengHuanBangDingShouJiCallBack> {
    /**
     * The caller's map is sent as the request parameters unchanged, and the result reaches the
     * view only from onNext, so nothing is returned here.
     */
    public void getCode(Map<String, String> map) {
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // Any code other than 200 ends the handler with no callback, so the view hears
                // nothing for that reply.
                if(codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    // Statuses -1 and -2 also end without a callback; every other status goes to
                    // one of the two methods below, so status 0, for example, reaches getCodeFail
                    // with the server message.
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.getCodeSuccesss(resJson.getMsg());
                    }else{
                        mView.getCodeFail(resJson.getMsg());
                    }
                }

            }
        }, context), map);
    }

    /**
     * Same path as getCode, ending in update_mobileSuccesss for status 1 or update_mobileFail for
     * any other status outside -1 and -2.
     */
    public void update_mobile(Map<String, String> map) {
        HttpMethod.getStringInstance().update_mobile(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.update_mobileSuccesss(resJson.getMsg());
                    }else{
                        mView.update_mobileFail(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }
}
