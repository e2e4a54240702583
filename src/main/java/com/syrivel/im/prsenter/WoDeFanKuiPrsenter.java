/*
 * Fetches the complaints list through the instance from HttpMethod.getStringInstance() and reports
 * it to the view. The reply's CodeBean data is decrypted with AESRandomKey into a ResJson. Status
 * 1 parses that ResJson's data as a WoDeFanKuiBean array, and any other status except -1 and -2
 * reports the server message as a failure.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeFanKuiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeFanKuiBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class WoDeFanKuiPrsenter extends BasePresenter<WoDeFanKuiCallBack> {

    public void complaintslist(Map<String,String> params) {
        HttpMethod.getStringInstance().complaintslist(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String strJson) {
                CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);
                // Replies whose code is not 200 are dropped with no view callback.
                if (bean.getCode()==200){
                    ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    // Statuses -1 and -2 return silently, so neither complaintslistSuccess nor
                    // complaintslistFali runs.
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("投诉列表查询返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                       // The data field holds a JSON array; each element becomes one
                       // WoDeFanKuiBean, in reply order.
                       ArrayList<WoDeFanKuiBean>list = (ArrayList<WoDeFanKuiBean>) JSON.parseArray(resJson.getData(),WoDeFanKuiBean.class);
                       mView.complaintslistSuccess(list);
                    }else{
                        mView.complaintslistFali(resJson.getMsg());
                    }
                }

            }

        },context),params);
    }
}
