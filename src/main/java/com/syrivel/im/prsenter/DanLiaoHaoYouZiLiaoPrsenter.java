/*
 * Holds two friend-profile actions for a one-to-one chat: a blacklist check and friend removal.
 * Both send the caller's parameter map through the shared HttpMethod string client and unwrap the
 * reply the same way. They parse the envelope, decrypt its data only when the code is 200, and
 * parse the inner status. Status 1 goes to the success callback, and any status other than 1, -1
 * and -2 goes to the failure callback with the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DanLiaoHaoYouZiLiaoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class DanLiaoHaoYouZiLiaoPrsenter extends BasePresenter<DanLiaoHaoYouZiLiaoCallBack> {

    /**
     * The post value is not sent to the server; it is captured by the listener and echoed back to
     * is_blackSuccess along with the message.
     */
    public void is_black(Map<String, String> map, int post) {
        // Uses NoStringPorogressSubcxriber, while del_friend uses StringProgressSubscriber; both
        // receive the presenter's context.
        HttpMethod.getStringInstance().is_black(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("黑名单列表结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        // Success passes the server message rather than parsed data, so any
                        // outcome detail travels in msg.
                        mView.is_blackSuccess(json.getMsg(), post);

                    } else {
                        mView.is_blackFail(json.getMsg());
                    }

                }

            }
        }, context), map);
    }

    /**
     * 删除好友
     */
    public void del_friend(Map<String, String> map) {
        HttpMethod.getStringInstance().del_friend(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("删除好友结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus() == 1) {
                        // As with is_black, only the message string reaches the view on success;
                        // the inner data field is not read.
                        mView.del_friendSuccess(json.getMsg());

                    } else {
                        mView.del_friendFali(json.getMsg());
                    }

                }

            }
        }, context), map);
    }
}
