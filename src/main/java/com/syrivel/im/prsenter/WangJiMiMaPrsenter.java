/*
 * Requests a code through HttpMethod's getCode endpoint with the caller's parameter map, and turns
 * the decrypted reply status into getCodeSuccesss or getCodeFail on the WangJiMiMaCallBack view.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WangJiMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

/**
 * 忘记密码-改密
 */

public class WangJiMiMaPrsenter extends BasePresenter<WangJiMiMaCallBack> {

    /**
     * 忘记密码- getCode找回密码
     */
    public void getCode(Map<String, String> MapParams) {
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {

                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                // This handler writes no log. A code other than 200 and statuses -1 or -2 all end
                // without a view call, while status 1 passes the server message to getCodeSuccesss
                // and any other status passes it to getCodeFail.
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }

                    if (resJson.getStatus() == 1) {
                        mView.getCodeSuccesss(resJson.getMsg());
                    } else {
                        mView.getCodeFail(resJson.getMsg());
                    }
                }
            }
        }, context), MapParams);

    }

}
