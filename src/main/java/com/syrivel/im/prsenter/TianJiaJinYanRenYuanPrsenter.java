/*
 * Loads group members and sends the is_mute request. Both methods pass the caller's map through
 * HttpMethod's string client and require code 200 on the CodeBean envelope. They then decrypt its
 * data with AESRandomKey into a ResJson and let status pick the outcome: 1 calls the success
 * callback, -1 or -2 return silently, and anything else calls the Fali callback with msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TianJiaJinYanRenYuanCallBack;
import com.syrivel.im.message.bean.TianJiaJinYanRenYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class TianJiaJinYanRenYuanPrsenter extends BasePresenter<TianJiaJinYanRenYuanCallBack> {
    public void group_member(Map<String,String> map){
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // A code other than 200 skips both callbacks.
                if (codeBean.getCode() == 200){
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======"+data);
                    ResJson resJson = JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                        return;
                    }
                    // The list is parsed before the status check, so the array parse runs for
                    // every status except -1 and -2, failures included.
                    ArrayList<TianJiaJinYanRenYuanBean> list = (ArrayList<TianJiaJinYanRenYuanBean>) JSON.parseArray(resJson.getData(),TianJiaJinYanRenYuanBean.class);

                    if (resJson.getStatus() ==1){
                        // Status 1 delivers the list parsed above.
                        mView.group_memberSuccess(list);
                    }else {
                        mView.group_memberFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    public void is_mute(Map<String,String> map){
        HttpMethod.getStringInstance().is_mute(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode() == 200){
                    // Decrypted once and reused for the log and the parse.
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======"+data);
                    ResJson resJson = JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                        return;
                    }

                    if (resJson.getStatus() == 1){
                        // Success carries msg, and nothing from data is read.
                        mView.is_muteSuccess(resJson.getMsg());
                    }else {
                        mView.is_muteFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
