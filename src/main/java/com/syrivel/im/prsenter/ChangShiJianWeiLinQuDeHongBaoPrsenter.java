/*
 * Fetches a group's long-unclaimed red packets and claims all of them in one request, handing each
 * outcome to the attached view. Both methods pass the caller's map straight to HttpMethod with a
 * StringProgressSubscriber. Each response goes through the same chain: parse the outer CodeBean,
 * act only on code 200, decrypt its data with the shared AESRandomKey instance, parse that as
 * ResJson, then branch on status.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChangShiJianWeiLinQuDeHongBaoCall;
import com.syrivel.im.message.bean.ChangShiJianWeiLingQuHongBaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ChangShiJianWeiLinQuDeHongBaoPrsenter extends BasePresenter<ChangShiJianWeiLinQuDeHongBaoCall> {

    /**
     * 获取长时间未领取的红包
     * @param map
     */
    public void undonered(Map<String,String> map){
        // Status -1 and -2 end the callback without telling the view, status 1 reads data as a
        // JSON array of beans, and any other status passes msg to the failure callback. A code
        // other than 200 leads to no view call at all.
        HttpMethod.getStringInstance().undonered(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    String result= AESRandomKey.getInstance().decrypt(postResult.getData());
                    L.i("群未领红包结果======"+result);
                    ResJson resJson=JSON.parseObject(result,ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }else if(resJson.getStatus()==1){
                        // On status 1 the parsed list goes to undoneredSuccess as it comes back
                        // from the data field.
                        ArrayList<ChangShiJianWeiLingQuHongBaoBean> mDatas= (ArrayList<ChangShiJianWeiLingQuHongBaoBean>) JSON.parseArray(resJson.getData(),ChangShiJianWeiLingQuHongBaoBean.class);
                        mView.undoneredSuccess(mDatas);
                    }else{
                        mView.undoneredFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * 一键领取群未领取的红包
     */

    public void allredreceive(Map<String,String> map){
        // No status is filtered out here, unlike undonered, so -1 and -2 reach allredreceiveFali
        // with their msg like any other status except 1.
        HttpMethod.getStringInstance().allredreceive(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    String result= AESRandomKey.getInstance().decrypt(postResult.getData());
                    L.i("一键领取红包结果======"+result);
                    ResJson resJson=JSON.parseObject(result,ResJson.class);
                    if(resJson.getStatus()==1){
                        mView.allredreceiveSuccess(resJson.getMsg());
                    }else{
                        mView.allredreceiveFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
