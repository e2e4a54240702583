/*
 * Requests a code through HttpMethod.getCode with the caller's parameter map and reports the
 * outcome to the ZhuXiaoZhangHaoCallBack view. The reply is parsed as CodeBean, and only for code
 * 200 is its data AES-decrypted with AESRandomKey into a ResJson. Status 1 calls getCodeSuccesss,
 * and every other status except -1 and -2 calls getCodeFail, both with the server message. Non-200
 * codes and statuses -1 and -2 end with no view callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuXiaoZhangHaoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class ZhuXiaoZhangHaoPrsenter extends BasePresenter<ZhuXiaoZhangHaoCallBack> {

    /**
     * The parameters in map are forwarded unchanged. The response is handled asynchronously in
     * onNext of a StringProgressSubscriber built with the inherited context.
     */
    public void getCode(Map<String, String> map) {
        HttpMethod.getStringInstance().getCode(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                                                                 // Statuses -1 and -2 return before logging or any
                                                                 // callback.
                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 // The data field is decrypted a second time for this
                                                                 // log line because the earlier decrypted text was
                                                                 // not stored.
                                                                 L.i("获取验证码结果====================" + AESRandomKey.getInstance().decrypt(codeBean.getData()));
                                                                 if (resJson.getStatus() == 1) {
                                                                     mView.getCodeSuccesss(resJson.getMsg());
                                                                 } else {
                                                                     mView.getCodeFail(resJson.getMsg());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }
}
