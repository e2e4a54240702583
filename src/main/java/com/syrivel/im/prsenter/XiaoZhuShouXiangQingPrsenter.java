/*
 * Three server calls (aideinfo, aidereset, aidedel) are each handed to HttpMethod's string
 * instance with the caller's params and a subscriber whose onNext unpacks the reply. Every reply
 * goes the same way: parse the outer CodeBean, continue only on code 200, decrypt its data with
 * AESRandomKey, parse that as ResJson, then report to mView. Status 1 means success, and any other
 * status except -1 and -2 means failure carrying the server's msg. Status -1, status -2 and a
 * non-200 code reach no view method. mView and context are inherited from BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XiaoZhuShouXiangQingCallBack;
import com.syrivel.im.message.bean.XiaoZhuShouXiangQingBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class XiaoZhuShouXiangQingPrsenter extends BasePresenter<XiaoZhuShouXiangQingCallBack> {

    /**
     * On status 1 the decrypted data field is parsed as a single XiaoZhuShouXiangQingBean and
     * passed to aideinfoSuccess.
     */
    public void aideinfo(Map<String, String> params) {
        HttpMethod.getStringInstance().aideinfo(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // The raw string is a JSON envelope, and only its code and data fields are read
                // here.
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    // data holds ciphertext, and the decrypted text is itself JSON with status,
                    // msg and data fields.
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("助手详情查询结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    // Statuses -1 and -2 fall into an empty branch, so the view is not called for
                    // them.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                            XiaoZhuShouXiangQingBean searchResTokenBean = JSON.parseObject(resJson.getData(), XiaoZhuShouXiangQingBean.class);
                            mView.aideinfoSuccess(searchResTokenBean);
                        } else {
                            mView.aideinfoFali(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }

    /**
     * The reset reply is parsed into the same XiaoZhuShouXiangQingBean type as aideinfo and handed
     * to aideresetSuccess.
     */
    public void aidereset(Map<String, String> params) {
        HttpMethod.getStringInstance().aidereset(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    // Unlike the other two calls, only the fixed prefix is passed to L.i here, not
                    // the decrypted data.
                    L.i("重置助手token结果======");
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                            XiaoZhuShouXiangQingBean searchResTokenBean = JSON.parseObject(resJson.getData(), XiaoZhuShouXiangQingBean.class);
                            mView.aideresetSuccess(searchResTokenBean);
                        } else {
                            mView.aideresetFali(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);

    }

    /**
     * Delete parses no bean, and both outcomes hand the server's msg text to the view.
     */
    public void aidedel(Map<String, String> params) {

        HttpMethod.getStringInstance().aidedel(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("删除群助手结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                         mView.aidedelSuccess(resJson.getMsg());
                        } else {
                            mView.aidedelFali(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);

    }
}
