/*
 * Loads group members and sends the is_take request. Each method passes the caller's map through
 * HttpMethod's string client, requires code 200 on the CodeBean envelope and decrypts data with
 * AESRandomKey into a ResJson. Status 1 calls the success callback, -1 and -2 return without any
 * callback, and any other status sends msg to the fail callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TianJiaJinZhiLinHongBaoRenYuanCall;
import com.syrivel.im.message.bean.TianJiaJinZhiLinHongBaoRenYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class TianJiaJinZhiLinHongBaoRenYuanPrsenter extends BasePresenter<TianJiaJinZhiLinHongBaoRenYuanCall> {
    public void group_member(Map<String, String> map) {
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                // Any other code ends with no callback.
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // Parsed before the status is checked, so this parse also runs when the status
                    // leads to group_memberFali.
                    ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> list = (ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean>) JSON.parseArray(resJson.getData(), TianJiaJinZhiLinHongBaoRenYuanBean.class);

                    if (resJson.getStatus() == 1) {
                        // Only status 1 hands the list to the view.
                        mView.group_memberSuccess(list);
                    } else {
                        mView.group_memberFali(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }

    public void is_take(Map<String, String> map) {
        HttpMethod.getStringInstance().is_take(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    // Decrypted once, then used for both logging and parsing.
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }

                    if (resJson.getStatus() == 1) {
                        // Success passes msg, and data is not parsed for is_take.
                        mView.is_takeSuccess(resJson.getMsg());
                    } else {
                        mView.is_takeFail(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }
}
