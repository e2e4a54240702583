/*
 * Loads a list of TuiQunChengYuanBean records with the caller's map via the out_list request and
 * reports the result to the view. A reply needs envelope code 200 before its data is decrypted
 * into a ResJson, and statuses -1 and -2 then stop without a callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BeiYiChuQunCallBack;
import com.syrivel.im.message.bean.TuiQunChengYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class BeiYiChuQunPrsenter extends BasePresenter<BeiYiChuQunCallBack> {
    public void out_list(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("获取移除列表结果======"+json);
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else{

                        // The data field is parsed into the list before the status check. So this
                        // parse runs for every status other than -1 and -2, though the list
                        // reaches the view only on status 1.
                        ArrayList<TuiQunChengYuanBean> tuiQunChengYuanBeanArrayList= (ArrayList<TuiQunChengYuanBean>) JSON.parseArray(resJson.getData(),TuiQunChengYuanBean.class);
                        if(resJson.getStatus()==1){
                            mView.out_listSuccess(tuiQunChengYuanBeanArrayList);
                        }else{
                            // Other statuses pass only the server message to out_listFali.
                            mView.out_listFali(resJson.getMsg());
                        }

                    }

                }



            }
        }, context);
        HttpMethod.getStringInstance().out_list(subscriber, map);
    }
}
