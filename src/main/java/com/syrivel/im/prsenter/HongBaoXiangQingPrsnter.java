/*
 * Requests the detail of one red packet through NoStringPorogressSubcxriber and passes it to the
 * view. The reply is read as a CodeBean; only code 200 leads on to decrypting its data with the
 * AESRandomKey singleton and reading it as a ResJson, and statuses -1 and -2 end there with no
 * callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.HongBaoXiangQingCallBack;
import com.syrivel.im.message.bean.HongBaoXiangQingBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class HongBaoXiangQingPrsnter extends BasePresenter<HongBaoXiangQingCallBack>{

    public void financereceiverecord(Map<String,String>map){
        HttpMethod.getStringInstance().financereceiverecord(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断红包是否可以领取结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    // Status 1 parses the inner data as one HongBaoXiangQingBean for
                    // financereceiverecordSuccess; any other status sends the server message to
                    // financereceiverecordFail instead.
                    if(resJson.getStatus()==1){
                        HongBaoXiangQingBean hongBaoXiangQingBean=JSON.parseObject(resJson.getData(),HongBaoXiangQingBean.class);
                        mView.financereceiverecordSuccess(hongBaoXiangQingBean);
                    }else{
                        mView.financereceiverecordFail(resJson.getMsg());
                    }
                }

            }
        },context),map);
    }
}
