/*
 * Adds and updates shipping addresses by sending the given map through the shared string
 * HttpMethod instance and reporting the result to the inherited mView. Both methods use
 * NoStringPorogressSubcxriber with the inherited context and parse the reply as a CodeBean. They
 * go on only for code 200, decrypting its data with the AESRandomKey singleton into a ResJson.
 * Status -1 or -2 produces no view call; status 1 logs the inner data and calls the success method
 * with msg, and any other status calls the fail method with msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AddShouHuoDiZhiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class AddShouHuoDiZhiPrsenter extends BasePresenter<AddShouHuoDiZhiCallBack> {
    /**
     * 添加收货地址
     */
    public void addaddress(Map<String, String> map){
        HttpMethod.getStringInstance().addaddress(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    // Example: a decrypted status of 2 reaches addaddressFail with the server msg,
                    // while -2 reaches neither callback.
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            L.i("添加收货地址结果=============="+resJson.getData());
                            mView.addaddressSuccess(resJson.getMsg());
                        }else {
                            mView.addaddressFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

    /**
     * 修改收货地址
     */
    public void updateaddress(Map<String, String> map){
        HttpMethod.getStringInstance().updateaddress(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()!=-2&&resJson.getStatus()!=-1){
                        if (resJson.getStatus()==1){
                            // The inner data is only logged, never passed on; the view receives
                            // msg alone.
                            L.i("修改收货地址结果=============="+resJson.getData());
                            mView.updateaddressSuccess(resJson.getMsg());
                        }else {
                            mView.updateaddressFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

}
