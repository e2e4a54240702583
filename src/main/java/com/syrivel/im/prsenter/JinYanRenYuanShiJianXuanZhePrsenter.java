/*
 * Sends the caller's parameter map to the is_mute endpoint and turns the reply into a success or
 * failure callback on the view held by BasePresenter. The reply comes in two layers: a plain JSON
 * envelope with a code, and a data string that is AES-decrypted into a ResJson carrying status and
 * message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.JinYanRenYuanShiJianXuanZheCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class JinYanRenYuanShiJianXuanZhePrsenter extends BasePresenter<JinYanRenYuanShiJianXuanZheCallBack> {
    public void is_mute(Map<String,String> map){
        HttpMethod.getStringInstance().is_mute(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // Only envelope code 200 goes on. Any other code ends the handler with no callback
                // to the view.
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    // Statuses -1 and -2 end here with no callback. Status 1 reports success with
                    // the message, and any other status reports failure with the message.
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.is_muteSuccess(resJson.getMsg());
                        } else {
                            mView.is_muteFali(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
