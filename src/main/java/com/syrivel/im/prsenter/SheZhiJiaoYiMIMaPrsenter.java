/*
 * Requests a code through HttpMethod.getCode for the SheZhiJiaoYiMIMaCallBack view; the public
 * entry point is named send. The CodeBean envelope must carry code 200, and its data is then
 * AES-decrypted into ResJson. Status -1 or -2 ends silently, status 1 sends the message to
 * getCodeSuccesss, and any other status sends it to getCodeFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.SheZhiJiaoYiMIMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class SheZhiJiaoYiMIMaPrsenter extends BasePresenter<SheZhiJiaoYiMIMaCallBack> {

    public void send(Map<String, String> map) {
        HttpMethod.getStringInstance().getCode(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            // Decryption and parsing happen in one expression, so the decrypted
                            // text is never logged or kept here.
                            ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {
                                return;
                            }
                            if (json.getStatus() == 1) {
                                mView.getCodeSuccesss(json.getMsg());
                            } else {
                                mView.getCodeFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }


}
