/*
 * Posts an order-delivery request and reports the outcome to the FaHuoCallBack view through
 * orderdeliverySuccess or orderdeliveryFail. The response passes through empty-body, code and
 * status checks in turn, and each failure path supplies its own message text.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaHuoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class FaHuoPrsenter extends BasePresenter<FaHuoCallBack> {
    public void orderdelivery(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                // An empty body is reported as a timeout message instead of being parsed.
                if (!TextUtils.isEmpty(o.toString())){
                    CodeBean codeBean= JSON.parseObject(o.toString(),CodeBean.class);
                    if (codeBean.getCode()==200){
                        ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                        if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                            return;
                        }
                        if (resJson.getStatus()==1){
                            L.i("发货结果========="+resJson.getData());
                            // The data field is only logged. The view receives the server message,
                            // not the data.
                            mView.orderdeliverySuccess(resJson.getMsg());
                        }else {
                            mView.orderdeliveryFail(resJson.getMsg());
                        }
                    }else {
                        // On a non-200 code, the CodeBean data field is passed as the failure text
                        // without decryption.
                        mView.orderdeliveryFail(codeBean.getData());
                    }
                }else {
                    mView.orderdeliveryFail("请求超时");
                }
            }
        },context);
        HttpMethod.getStringInstance().orderdelivery(subscriber,map);
    }
}
