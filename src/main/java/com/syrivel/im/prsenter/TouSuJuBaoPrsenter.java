/*
 * Fetches the list of complaint types for the view. complaints_type posts the caller's map,
 * requires code 200 on the CodeBean envelope and decrypts data with AESRandomKey into a ResJson.
 * On status 1 it parses data as a TouSuJuBaoBan array for complaints_typeSuccess. Statuses other
 * than 1, -1 and -2 go to complaints_typeFail with msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TouSuJuBaoCallBack;
import com.syrivel.im.message.bean.TouSuJuBaoBan;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class TouSuJuBaoPrsenter extends BasePresenter<TouSuJuBaoCallBack> {
    public void complaints_type(Map<String,String> map){
        HttpMethod.getStringInstance().complaints_type(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);

                // Other codes end with no callback.
                if (codeBean.getCode() == 200){
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);

                    // -1 and -2 return before the log line, so those replies are not logged.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2){
                        return;
                    }
                    L.i("投诉类型查询结果====="+resJson.getData());
                    if (resJson.getStatus() ==1){
                        ArrayList<TouSuJuBaoBan> list = (ArrayList<TouSuJuBaoBan>) JSON.parseArray(resJson.getData(),TouSuJuBaoBan.class);
                        mView.complaints_typeSuccess(list);
                    }else {
                        mView.complaints_typeFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
