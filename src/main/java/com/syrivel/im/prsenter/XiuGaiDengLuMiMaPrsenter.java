/*
 * Sends update_pwd with the caller's params and turns the encrypted reply (CodeBean, code 200
 * gate, AESRandomKey decryption, ResJson) into a success or fail call on the view, both carrying
 * the server's msg text.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XiuGaiDengLuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class XiuGaiDengLuMiMaPrsenter extends BasePresenter<XiuGaiDengLuMiMaCallBack> {

    public void update_pwd(Map<String, String> params) {
        HttpMethod.getStringInstance().update_pwd(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    // Status -1 or -2, and any envelope code other than 200, end here with no view
                    // call.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                           // The success path passes msg rather than any data field, so the view
                           // receives whatever text the server returned.
                           mView.XiuGaiDengLuMiMaSuccess(resJson.getMsg());
                        } else {
                            mView.XiuGaiDengLuMiMaFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
