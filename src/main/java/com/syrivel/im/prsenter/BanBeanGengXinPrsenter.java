/*
 * Requests version data with the caller's map and hands the view either a list of version beans or
 * a failure message. The raw reply is parsed as a CodeBean, and only code 200 is decrypted and
 * parsed into a ResJson. Statuses -1 and -2 then produce no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.BanBeanGengXinCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class BanBeanGengXinPrsenter extends BasePresenter<BanBeanGengXinCallBack> {
    public void version(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("app版本结果======"+json);
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else if(resJson.getStatus()==1){
                        // On status 1 the decrypted data field is parsed as a JSON array of
                        // BanBeanGengXinBean. The cast assumes that the List fastjson returns is
                        // an ArrayList.
                        ArrayList<BanBeanGengXinBean> banBeanGengXinBeanArrayList= (ArrayList<BanBeanGengXinBean>) JSON.parseArray(resJson.getData(),BanBeanGengXinBean.class);

                        mView.versionSuccess(banBeanGengXinBeanArrayList);
                    }else{
                        // Any status other than -1, -2 or 1 passes the server message to
                        // versionFali.
                        mView.versionFali(resJson.getMsg());
                    }
                }



            }
        }, context);
        HttpMethod.getStringInstance().version(subscriber, map);
    }
}
