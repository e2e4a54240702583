/*
 * Fetches one record through HttpMethod.getreward and hands it to the ShangJingGuanLiCallBack
 * view. The response is a CodeBean envelope whose data, on code 200, is AES-decrypted into a
 * ResJson. The status of that ResJson then chooses between getrewardSuccess, which gets the data
 * parsed as ShangJInGuanLiBean, and getrewardFail, which gets the message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShangJingGuanLiCallBack;
import com.syrivel.im.message.bean.ShangJInGuanLiBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class ShangJingGuanLiPrsenter extends BasePresenter<ShangJingGuanLiCallBack> {


    //    getreward
    public void getreward(Map<String, String> map) {
        // Status -1 or -2 ends the handler quietly, and so does any envelope code other than 200.
        // In those cases the view receives neither callback.
        HttpMethod.getStringInstance().getreward(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("查询结果======" + data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {

                                return;
                            }
                            if (json.getStatus() == -1) {
                                return;
                            }
                            if (json.getStatus() == 1) {
                                // Data is parsed only on status 1. For example, status 0 sends
                                // json.getMsg() to getrewardFail and never touches data.
                                ShangJInGuanLiBean bean1 = JSON.parseObject(json.getData(), ShangJInGuanLiBean.class);
                                mView.getrewardSuccess(bean1);
                            } else {
                                mView.getrewardFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }
}
