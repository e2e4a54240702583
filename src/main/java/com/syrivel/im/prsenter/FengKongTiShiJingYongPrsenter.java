/*
 * Queries the forbid state for the current user and reports it to the
 * FengKongTiShiJingYongCallBack view. On code 200 the data is AES-decrypted into a ResJson.
 * Statuses -1 and -2 end silently. Status 1 maps the data to FengKongTiShiJingYonBean for
 * forbidSuccess. Other statuses pass the server message to forbidFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FengKongTiShiJingYongCallBack;
import com.syrivel.im.login.bean.FengKongTiShiJingYonBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;
import java.util.TreeMap;

public class FengKongTiShiJingYongPrsenter extends BasePresenter<FengKongTiShiJingYongCallBack> {
    public void forbid(){

        Map<String, String> map = new TreeMap<>();
        // The uid is read from AppContent.uid at call time, not passed in. The map goes through
        // MapProcessingUtils.getMap before sending.
        map.put("uid", AppContent.uid);
        NoStringPorogressSubcxriber<String> subscriber=new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    // Logging decrypts the data a second time and runs only after the -1 and -2
                    // check.
                    L.i("返回结果===="+AESRandomKey.getInstance().decrypt(codeBean.getData()));
                    if (resJson.getStatus()==1){
                        FengKongTiShiJingYonBean fengKongTiShiJingYonBean = JSON.parseObject(resJson.getData(), FengKongTiShiJingYonBean.class);
                        mView.forbidSuccess(fengKongTiShiJingYonBean);
                    }else {
                        mView.forbidFail(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().forbid(subscriber,MapProcessingUtils.getInstance().getMap(map));
    }
}
