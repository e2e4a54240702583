/*
 * Sends the bank-card requests (SMS code, card-binding code, binding confirmation and bank list)
 * through the shared string HttpMethod instance, and turns each reply into a call on the inherited
 * mView. Every reply is first parsed as a CodeBean, and only code 200 goes further: its data is
 * decrypted with the AESRandomKey singleton and parsed as a ResJson. Status -1 or -2 produces no
 * view call at all. Status 1 reaches the matching success method, and any other status reaches the
 * matching fail method with the server's msg. The request map passes through unchanged, and the
 * inherited context is handed to each subscriber.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AddBankCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.BangKaHuoQuYanZhengMaBean;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class AddBankPrsenter extends BasePresenter<AddBankCallBack> {
    /**
     * 获取短信验证码
     */
    public void getCode(Map<String, String> map){
        // The map is passed as-is to HttpMethod, and the subscriber is built with the inherited
        // context; the result arrives later in onNext, not as a return value of getCode.
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                // Any envelope code other than 200 ends here silently, so neither getCodeSuccesss
                // nor getCodeFail is called.
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    // Example: a decrypted status of 0 falls through to getCodeFail with msg,
                    // while status -1 or -2 skips both branches.
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            mView.getCodeSuccesss(resJson.getMsg());
                        }else {
                            mView.getCodeFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

    /**
     * 绑定银行卡获取验证码
     */
    public void tiedcard(Map<String, String> map){
        HttpMethod.getStringInstance().tiedcard(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            // Only on status 1 is the inner data parsed into a
                            // BangKaHuoQuYanZhengMaBean, which goes to the view together with msg.
                            BangKaHuoQuYanZhengMaBean bangKaHuoQuYanZhengMaBean=JSON.parseObject(resJson.getData(),BangKaHuoQuYanZhengMaBean.class);
                            mView.tiedcardSuccesss(bangKaHuoQuYanZhengMaBean,resJson.getMsg());
                        }else {
                            mView.tiedcardFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

    /**
     * 绑定银行卡
     */
    public void tiedcardok(Map<String, String> map){
        HttpMethod.getStringInstance().tiedcardok(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            // Success and failure both pass only msg; no inner data of the
                            // confirmation reply is read.
                            mView.tiedcardokSuccesss(resJson.getMsg());
                        }else {
                            mView.tiedcardokFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

    /**
     * 获取银行列表
     */
    public void getbank(Map<String, String> map){
        HttpMethod.getStringInstance().getbank(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            L.i("银行列表=========="+resJson.getData());
                            // The inner data is read as a JSON array and each element is mapped to
                            // a XuanzeyinhangdialogBean; the result is cast to match the ArrayList
                            // local type.
                            ArrayList<XuanzeyinhangdialogBean> xuanzeyinhangdialogBeans= (ArrayList<XuanzeyinhangdialogBean>) JSON.parseArray(resJson.getData(),XuanzeyinhangdialogBean.class);
                            mView.getbankSuccesss(xuanzeyinhangdialogBeans);
                        }else {
                            mView.getbankFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

}
