/*
 * Requests mailList and delivers the decrypted result to XuanZheMingPiaCallBack, either as a list
 * of XuanZheMingPiaBean or as a failure message. The reply passes through the usual steps:
 * CodeBean envelope, code 200 check, AESRandomKey decryption and a ResJson status test. Statuses
 * -1 and -2 and non-200 codes produce no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XuanZheMingPiaCallBack;
import com.syrivel.im.message.bean.XuanZheMingPiaBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class XuanZheMingPiaPrsenter extends BasePresenter<XuanZheMingPiaCallBack> {

    public void mailList(Map<String, String> params) {
        // This uses NoStringPorogressSubcxriber rather than the StringProgressSubscriber used by
        // the other presenters here, while the onNext logic has the same shape.
        HttpMethod.getStringInstance().mailList(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                            // The array is parsed only after status 1 is confirmed, so failure
                            // replies never reach parseArray.
                            ArrayList<XuanZheMingPiaBean> xuanZheMingPiaBeans =
                                    (ArrayList<XuanZheMingPiaBean>) JSON.parseArray(resJson.getData(), XuanZheMingPiaBean.class);
                            mView.mailListSuccess(xuanZheMingPiaBeans);
                        } else {
                            mView.mailListFali(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
