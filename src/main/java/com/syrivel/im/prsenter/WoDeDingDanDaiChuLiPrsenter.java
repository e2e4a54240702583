/*
 * Fetches sold orders through the sellorder endpoint for the WoDeDingDanDaiChuLiCallBack view,
 * sending the caller's map unchanged. For code 200 the reply is decrypted with AESRandomKey into a
 * ResJson. Status 1 parses its data as a WoDeDingDanBean array for sellorderSuccess, -1 and -2 end
 * silently, and other statuses call sellorderFail with the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeDingDanDaiChuLiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/***
 * 我卖出的订单数据-待处理
 */
public class WoDeDingDanDaiChuLiPrsenter extends BasePresenter<WoDeDingDanDaiChuLiCallBack> {
    public void sellorder(Map<String, String> params) {
        HttpMethod.getStringInstance().sellorder(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {


                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }

                    L.i("我卖的订单返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));

                    if (resJson.getStatus() == 1) {
                        // Parsing happens only inside the status 1 branch, so a failed reply's
                        // data is never read as an array.
                        ArrayList<WoDeDingDanBean> woDeDingDanBeans = (ArrayList<WoDeDingDanBean>) JSON.parseArray(resJson.getData(), WoDeDingDanBean.class);
                        mView.sellorderSuccess(woDeDingDanBeans);
                    } else {
                        mView.sellorderFail(resJson.getMsg());
                    }


                } else {
                    // A code other than 200 is still reported: the CodeBean data is passed to
                    // sellorderFail as received, without decryption.
                    mView.sellorderFail(bean.getData());
                }

            }
        }, context), params);
    }
}
