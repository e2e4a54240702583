/*
 * Wraps two endpoints, mute and is_mute, whose replies share one decoding path. A JSON envelope is
 * checked for code 200, its data is AES-decrypted, and the result is parsed into a ResJson with
 * status, message and data. mute gives the view a parsed list of JingZhiFaYanBean. is_mute gives
 * the view the message plus an index the caller passed in. No fields are kept between calls, and
 * each result arrives through the subscriber on the base presenter's view.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.JingZhiFaYanCallBack;
import com.syrivel.im.message.bean.JingZhiFaYanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class JingZhiFaYanPrsenter extends BasePresenter<JingZhiFaYanCallBack> {
    /**
     * Envelope codes other than 200 and statuses -1 and -2 are dropped without telling the view.
     */
    public void mute(Map<String,String> map){
        HttpMethod.getStringInstance().mute(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群资料查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // Parsing happens before the status check, so a failing reply's data is
                        // parsed as well. The list reaches the view only when status is 1.
                        ArrayList<JingZhiFaYanBean> jingZhiFaYanBeans = (ArrayList<JingZhiFaYanBean>) JSON.parseArray(resJson.getData(), JingZhiFaYanBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.muteSuccess(jingZhiFaYanBeans);
                        } else {
                            mView.muteFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
    /**
     * The index never goes into the request map. It is carried by the listener and returned with a
     * success only, while failure reports only the message.
     */
    public void is_mute(Map<String,String> map,int index){
        HttpMethod.getStringInstance().is_mute(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.is_muteSuccess(resJson.getMsg(),index);
                        } else {
                            mView.is_muteFali(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
