/*
 * Loads one complaint's details and revokes a complaint, each through the instance from
 * HttpMethod.getStringInstance(). Both handlers unwrap the reply the same way: a CodeBean with
 * code 200 has its data decrypted by AESRandomKey into a ResJson, and the ResJson status chooses
 * the view callback. The two methods share no state of their own, so either can be called first.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeFanKuiXiangQingCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeFanKuiXiangQingTuPianBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class WoDeFanKuiXiangQingPrsenter extends BasePresenter<WoDeFanKuiXiangQingCallBack> {
    /**
     * 投诉建议详情
     * @param params
     */
    public void complaintsinfo(Map<String,String> params) {
        HttpMethod.getStringInstance().complaintsinfo(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String strJson) {
                CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);
                // A non-200 code ends the handler without any view callback.
                if (bean.getCode()==200){
                    ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    // Statuses -1 and -2 return silently; status 1 is success and any other value
                    // is failure.
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("投诉详情返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        // The decrypted data is one JSON object mapped onto
                        // WoDeFanKuiXiangQingTuPianBean.
                        WoDeFanKuiXiangQingTuPianBean woDeFanKuiXiangQingTuPianBean  = JSON.parseObject(resJson.getData(),WoDeFanKuiXiangQingTuPianBean.class);
                        mView.complaintsinfoSuccess(woDeFanKuiXiangQingTuPianBean);
                    }else{
                        mView.complaintsinfoFali(resJson.getMsg());
                    }
                }

            }

        },context),params);
    }

    /**
     * 撤回投诉
     * @param params
     */
    public void complaintsrevoke(Map<String,String> params) {
        HttpMethod.getStringInstance().complaintsrevoke(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String strJson) {
                CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);
                // As in complaintsinfo, a non-200 code is ignored.
                if (bean.getCode()==200){
                    ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("投诉详情返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                       // Success carries no parsed data; only the server's message is forwarded.
                       mView.complaintsrevokeSuccess(resJson.getMsg());
                    }else{
                        // Any status other than 1, -1 or -2 lands here with the server's message.
                        mView.complaintsrevokeFali(resJson.getMsg());
                    }
                }

            }

        },context),params);
    }
}
