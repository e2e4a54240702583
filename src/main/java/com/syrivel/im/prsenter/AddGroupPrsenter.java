/*
 * Sends a request to join a group and reports the outcome to the inherited mView. The reply is
 * parsed as a CodeBean; when the code is 200 its data is decrypted with the AESRandomKey
 * singleton, logged and parsed as a ResJson. Status 1 calls group_applySuccess, status -1 or -2
 * calls nothing, and any other status calls group_applyFail with msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AddGroupCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class AddGroupPrsenter extends BasePresenter<AddGroupCallBack> {
    public void group_apply(Map<String, String> map){
        // Unlike the presenters here that use StringProgressSubscriber, this request uses
        // NoStringPorogressSubcxriber, still built with the inherited context.
        HttpMethod.getStringInstance().group_apply( new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String data=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("申请加入群聊结果======"+data);
                    ResJson resJson=JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        if (resJson.getStatus()==1){
                            mView.group_applySuccess();
                        }else {
                            mView.group_applyFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }


}
