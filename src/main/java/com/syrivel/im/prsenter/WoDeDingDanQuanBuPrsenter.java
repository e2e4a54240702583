/*
 * Loads sold orders, accepts or refuses a refund, and deletes an order for the
 * WoDeDingDanQuanBuCallBack view, each through its own HttpMethod endpoint with the caller's
 * parameter map. Every reply is parsed as a CodeBean, and code 200 data is decrypted with
 * AESRandomKey into a ResJson whose status picks the callback: -1 and -2 end quietly, 1 means
 * success and any other value means failure. Codes other than 200 are also reported as failures,
 * carrying the CodeBean data undecrypted. The three per-order actions take a list position that is
 * handed back only to their success callbacks, never to the fail ones.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeDingDanQuanBuCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/***
 * 我卖出的订单数据-全部
 */
public class WoDeDingDanQuanBuPrsenter extends BasePresenter<WoDeDingDanQuanBuCallBack> {
    public void sellorder(Map<String, String> params) {
        // Status 1 data is parsed into WoDeDingDanBean objects only inside the success branch; any
        // code other than 200 goes to sellorderFail with the raw CodeBean data.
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
        // The anonymous listener captures position and forwards it only on success: with status 1,
        // assentrefundSuccess receives the message and the same position the caller passed (3 in
        // gives 3 out), while failures pass only the message.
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
        // Mirrors assentrefund against the refusalrefund endpoint, with the same position
        // pass-through on status 1 and the same failure paths for other statuses and for codes
        // other than 200.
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


    /**
     * 删除订单
     */

    public void delorder(Map<String, String> params, int position) {
        // The listener is typed Object rather than String, and its value is turned into text with
        // toString before parsing.
        HttpMethod.getStringInstance().delorder(new StringProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object codeBeanStr) {
                // An empty reply skips parsing and goes to delorderFail with a fixed timeout
                // message; no other handler in this class reports a reply that carries no
                // CodeBean.
                if (!TextUtils.isEmpty(codeBeanStr.toString())) {
                    CodeBean bean = JSON.parseObject(codeBeanStr.toString(), CodeBean.class);
                    if (bean.getCode() == 200) {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }

                        if (resJson.getStatus() == 1) {
                            // This is the only handler here that logs after the status 1 check,
                            // and it logs the ResJson data rather than the whole decrypted text.
                            L.i("删除订单结果=========" + resJson.getData());
                            mView.delorderSuccess(resJson.getMsg(), position);
                        } else {
                            mView.delorderFail(resJson.getMsg());
                        }


                    } else {
                        mView.delorderFail(bean.getData());
                    }
                } else {
                    mView.delorderFail("请求超时");
                }
            }
        }, context), params);
    }

}
