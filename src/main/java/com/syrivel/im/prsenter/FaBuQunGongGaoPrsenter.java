/*
 * Publishes a group announcement. The caller's map is sent through HttpMethod.group_placard, and
 * the reply is unwrapped by checking envelope code 200, decrypting its data with AESRandomKey and
 * reading the inner status. Status 1 passes the raw inner data string to group_placardSuccess.
 * Other statuses, except -1 and -2, pass the server message to group_placardFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaBuQunGongGaoCall;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class FaBuQunGongGaoPrsenter extends BasePresenter<FaBuQunGongGaoCall> {

    public void group_placard(Map<String, String> map) {
        HttpMethod.getStringInstance().group_placard(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("发布群公告结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else {
                        if (json.getStatus() == 1) {
                            // The data string is handed on unparsed, so the view decides how to
                            // read its format.
                            mView.group_placardSuccess(json.getData());

                        } else {
                            mView.group_placardFail(json.getMsg());
                        }
                    }

                }

            }
        }, context), map);
    }
}
