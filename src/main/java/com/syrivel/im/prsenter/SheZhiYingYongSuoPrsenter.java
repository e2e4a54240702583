/*
 * Sends one gesture request through HttpMethod.gesture for the SheZhiYingYongSuoCall view and
 * reports the result back to it.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.SheZhiYingYongSuoCall;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class SheZhiYingYongSuoPrsenter extends BasePresenter<SheZhiYingYongSuoCall> {

    //    gesture (应用锁)
    public void gesture(Map<String, String> map) {
        // Only envelope code 200 is decrypted by AESRandomKey into ResJson. Status -1 or -2 and
        // non-200 codes end with no callback. Status 1 passes the message to gestureSuccesss, and
        // any other status passes it to gestureFail.
        HttpMethod.getStringInstance().gesture(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {
                                return;
                            }
                            if (json.getStatus() == 1) {
                                mView.gestureSuccesss(json.getMsg());


                            } else {
                                mView.gestureFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }




}
