/*
 * Runs two requests, take and is_take, that decode the same layered reply. An outer JSON envelope
 * with a code holds data that is AES-decrypted into a ResJson with a status, message and data.
 * take parses the data into a list of JinZhiLinHongBaoBean for the view. is_take hands back the
 * message together with an index the caller supplied. Neither method keeps state between calls,
 * and each result reaches the view later through the subscriber.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.JinZhiLinHongBaoCallBack;
import com.syrivel.im.message.bean.JinZhiLinHongBaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class JinZhiLinHongBaoPrsenter extends BasePresenter<JinZhiLinHongBaoCallBack> {
    /**
     * Replies with envelope code other than 200, or with status -1 or -2, produce no callback at
     * all.
     */
    public void take(Map<String,String> map){
        HttpMethod.getStringInstance().take(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群资料查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // The list is parsed before the status test, so this runs on failing
                        // replies too. Only status 1 passes it to takeSuccess; other statuses send
                        // just the message to takeFail.
                        ArrayList<JinZhiLinHongBaoBean> jinZhiLinHongBaoBeans = (ArrayList<JinZhiLinHongBaoBean>) JSON.parseArray(resJson.getData(), JinZhiLinHongBaoBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.takeSuccess(jinZhiLinHongBaoBeans);
                        } else {
                            mView.takeFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
    /**
     * index is not sent to the server. The listener captures it and returns it unchanged with a
     * success. The failure callback gets only the message.
     */
    public void is_take(Map<String,String> map,int index){
        HttpMethod.getStringInstance().is_take(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.is_takeSuccess(resJson.getMsg(),index);
                        } else {
                            mView.is_takeFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
