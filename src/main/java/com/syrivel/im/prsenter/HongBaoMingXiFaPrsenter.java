/*
 * Fetches the record of red packets the user has sent and hands it to the view. The reply is read
 * as a CodeBean; when its code is 200 the data is decrypted with the AESRandomKey singleton and
 * read as a ResJson, and statuses -1 and -2 stop there with no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.HongBaoMingXiFaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiFaBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class HongBaoMingXiFaPrsenter extends BasePresenter<HongBaoMingXiFaCallBack> {
    public void usersendred(Map<String,String>map){
        HttpMethod.getStringInstance().usersendred(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("我的红包发送记录结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    // For status 1 the inner data is parsed as one HongBaoMingXiFaBean object, not
                    // a list, and passed to usersendredSuccess; any other status sends the server
                    // message to usersendredFail.
                    if(resJson.getStatus()==1){
                        L.i("我的红包发送记录结果======" + resJson.getData());
                        HongBaoMingXiFaBean hongBaoMingXiFaBean=JSON.parseObject(resJson.getData(),HongBaoMingXiFaBean.class);
                        mView.usersendredSuccess(hongBaoMingXiFaBean);
                    }else{
                        mView.usersendredFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
