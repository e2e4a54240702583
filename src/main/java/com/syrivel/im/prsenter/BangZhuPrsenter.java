/*
 * Fetches a list of XiaoXianXianZhuShouBean entries with the caller's map and delivers either that
 * list or the server's message to the view. The envelope code must be 200 before the data is
 * decrypted and read as a ResJson.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BangZhuCallBack;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class BangZhuPrsenter extends BasePresenter<BangZhuCallBack> {


    /**
     * Wraps the reply handling in a StringProgressSubscriber bound to the presenter's context. It
     * then passes that subscriber, with the map, to the shared client's xiaoxianxianzhusho call.
     */
    public void xiaoxianxianzhusho(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else{
                        L.i("帮助文档结果====="+resJson.getData());
                       // Only status 1 parses the data field as a JSON array. Any status except
                       // -1, -2 and 1 reports the server message as a failure.
                       if(resJson.getStatus()==1){
                           ArrayList<XiaoXianXianZhuShouBean> xiaoXianXianZhuShouBeanArrayList= (ArrayList<XiaoXianXianZhuShouBean>) JSON.parseArray(resJson.getData(),XiaoXianXianZhuShouBean.class);
                           mView.xiaoxianxianzhushoSuccess(xiaoXianXianZhuShouBeanArrayList);
                       }else{
                           mView.xiaoxianxianzhushoFail(resJson.getMsg());
                       }

                    }

                }



            }
        }, context);
        HttpMethod.getStringInstance().xiaoxianxianzhusho(subscriber, map);
    }



}
