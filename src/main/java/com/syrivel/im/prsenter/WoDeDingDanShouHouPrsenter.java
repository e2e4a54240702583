/*
 * Loads sold orders through sellorder and accepts or refuses refunds through assentrefund and
 * refusalrefund for the WoDeDingDanShouHouCallBack view. Each reply is parsed as a CodeBean. Code
 * 200 data is decrypted with AESRandomKey into a ResJson, where status 1 is success, -1 and -2 end
 * with no callback, and other statuses fail with the server message. A code other than 200 fails
 * with the CodeBean data as received, and the refund calls return a list position to their success
 * callbacks only.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeDingDanShouHouCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/***
 * 我卖出的订单数据-售后
 */
public class WoDeDingDanShouHouPrsenter extends BasePresenter<WoDeDingDanShouHouCallBack> {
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

                    // Logged after the -1/-2 check, so those replies leave no trace in the log.
                    L.i("我卖的订单返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));

                    // Status 1 data is read as a WoDeDingDanBean array only in this branch, so
                    // failed replies never reach parseArray.
                    if (resJson.getStatus() == 1) {
                        ArrayList<WoDeDingDanBean> woDeDingDanBeans = (ArrayList<WoDeDingDanBean>) JSON.parseArray(resJson.getData(), WoDeDingDanBean.class);
                        mView.sellorderSuccess(woDeDingDanBeans);
                    } else {
                        mView.sellorderFail(resJson.getMsg());
                    }


                } else {
                    mView.sellorderFail(bean.getData());
                }

            }
        }, context), params);
    }


    /**
     * 同意退款
     */

    public void assentrefund(Map<String, String> params, int position) {
        // The anonymous listener holds the position argument until the reply arrives; status 1
        // returns it with the message to assentrefundSuccess (position 0 in gives position 0
        // back), while assentrefundFail gets only text.
        HttpMethod.getStringInstance().assentrefund(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {


                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }

                    L.i("同意退款结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));

                    if (resJson.getStatus() == 1) {
                        mView.assentrefundSuccess(resJson.getMsg(), position);
                    } else {
                        mView.assentrefundFail(resJson.getMsg());
                    }


                } else {
                    mView.assentrefundFail(bean.getData());
                }

            }
        }, context), params);
    }

    /**
     * 拒绝退款
     */
    public void refusalrefund(Map<String, String> params, int position) {
        // Same flow as assentrefund on the refusalrefund endpoint; the branch for codes other than
        // 200 passes bean.getData() to refusalrefundFail without decryption.
        HttpMethod.getStringInstance().refusalrefund(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {

                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }

                    L.i("拒绝退款结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));

                    if (resJson.getStatus() == 1) {
                        mView.refusalrefundSuccess(resJson.getMsg(), position);
                    } else {
                        mView.refusalrefundFail(resJson.getMsg());
                    }


                } else {
                    mView.refusalrefundFail(bean.getData());
                }


            }
        }, context), params);
    }

}
