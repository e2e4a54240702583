/*
 * Sends a friend request and reports the reply to the FriendDetailsCallBack view. The body is
 * parsed as a CodeBean, its data is AES-decrypted on code 200 and read as a ResJson. Statuses -1
 * and -2 end without a callback. A non-200 code also ends without a callback.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FriendDetailsCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class FriendDetailsPrsenter extends BasePresenter<FriendDetailsCallBack> {
    /**
     * The map is sent unchanged through HttpMethod.apply.
     */
    public void addApply(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        // Status 1 counts as success only when data is non-empty, in which case it
                        // is parsed into FriendDetailsBean. An empty data string is reported as a
                        // failure.
                        if (!TextUtils.isEmpty(resJson.getData())){
                            FriendDetailsBean friendDetailsBean=JSON.parseObject(resJson.getData(),FriendDetailsBean.class);
                            mView.addApplySuccess(friendDetailsBean);
                        }else {
                            // The whole ResJson, not just its message, goes to addApplyFail, so
                            // the view can inspect status and msg itself.
                            mView.addApplyFail(resJson);
                        }
                    }else {
                        mView.addApplyFail(resJson);
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().apply(subscriber,map);
    }
}
