/*
 * Requests the amount configuration from the server and hands the parsed result to the attached
 * view. The reply is unwrapped in three layers: an outer envelope whose code must be 200, an
 * encrypted data field decrypted with the shared AESRandomKey helper, and an inner ResJson whose
 * status picks the callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DaShangFaHongBaoCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class DaShangFaHongBaoPrsenter extends BasePresenter<DaShangFaHongBaoCallBack> {

    public void getamount(Map<String, String> map) {
        HttpMethod.getStringInstance().getamount(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                // A code other than 200 ends handling here, so no view callback is made.
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("获取金额配置结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        // The inner data field is itself a JSON string, so it is parsed a second
                        // time into a GetamountBean.
                        GetamountBean result = JSON.parseObject(json.getData(), GetamountBean.class);
                        mView.getamountSuccess(result);

                    } else {
                        // Any status other than 1, -1 and -2 reports the server message.
                        mView.getamountFail(json.getMsg());
                    }

                }

            }
        }, context), map);
    }
}
