/*
 * Sends the caller's map through the shared string client's getCode request and reports the
 * outcome to the view as a success or failure message. Each reply passes through a CodeBean
 * envelope, and its data is AES-decrypted into a ResJson only when the code is 200.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BangDingShouJiHaoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class BangDingShouJiHaoPrsenter extends BasePresenter<BangDingShouJiHaoCallBack> {
    public void getCode(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    // Statuses -1 and -2 fall through with no callback. Status 1 means success,
                    // and anything else is a failure carrying the server message.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {

                    } else if (resJson.getStatus() == 1) {
                        mView.getCodeSuccesss(resJson.getMsg());
                    } else  {
                        mView.getCodeFail(resJson.getMsg());
                    }
                }


            }
        }, context);
        HttpMethod.getStringInstance().getCode(subscriber, map);
    }
}
