/*
 * Fetches the record of red packets the user has received and hands it to the view. The reply is
 * read as a CodeBean; when its code is 200 the data is decrypted with the AESRandomKey singleton
 * and read as a ResJson, and statuses -1 and -2 stop there with no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.HongBaoMingXiShouCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class HongBaoMingXiShouPrsenter extends BasePresenter<HongBaoMingXiShouCallBack>{
    public void userreceivered(Map<String,String>map){
        HttpMethod.getStringInstance().userreceivered(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("我接收红包的记录结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    // For status 1 the inner data is parsed as one HongBaoMingXiBean object, not a
                    // list, and passed to userreceiveredSuccess; any other status sends the server
                    // message to userreceiveredFali.
                    if(resJson.getStatus()==1){
                        L.i("我接收红包的记录结果======" + resJson.getData());
                        HongBaoMingXiBean hongBaoMingXiBean=JSON.parseObject(resJson.getData(),HongBaoMingXiBean.class);
                        mView.userreceiveredSuccess(hongBaoMingXiBean);
                    }else{
                        mView.userreceiveredFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
