/*
 * Loads the blacklist and checks one blacklist state, both through NoStringPorogressSubcxriber on
 * the shared string HttpMethod instance. Each reply is read as a CodeBean; on code 200 its data is
 * decrypted by the AESRandomKey singleton and read as a ResJson, statuses -1 and -2 end with no
 * callback, status 1 reaches the success callback, and any other status the failure callback with
 * the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.HeiMingDanCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.HeiMingDanBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class HeiMingDanPrsenter extends BasePresenter<HeiMingDanCallBack> {
    public void blacklist(Map<String,String>map){
        HttpMethod.getStringInstance().blacklist(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("黑名单列表结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    // The data is parsed as a JSON array of HeiMingDanBean before the status
                    // check, and the cast relies on fastjson handing back an ArrayList; the list
                    // is passed on only for status 1.
                    ArrayList<HeiMingDanBean> heiMingDanBeans= (ArrayList<HeiMingDanBean>) JSON.parseArray(resJson.getData(),HeiMingDanBean.class);
                    if(resJson.getStatus()==1){
                        mView.blacklistSuccess(heiMingDanBeans);
                    }else{
                        mView.blacklistFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * p is captured by the listener and returned with the success message only; is_blackFail gets
     * just the message.
     */
    public void is_black(Map<String,String>map,int p){
        HttpMethod.getStringInstance().is_black(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("黑名单列表结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.is_blackSuccess(resJson.getMsg(),p);
                    }else{
                        mView.is_blackFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
