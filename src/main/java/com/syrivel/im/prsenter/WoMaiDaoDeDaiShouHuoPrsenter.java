/*
 * Drives five requests through the instance from HttpMethod.getStringInstance(): buyorder,
 * refundorder, reminders, confirmorder and verif_friend. The first four use
 * StringProgressSubscriber with a raw listener whose onNext receives an Object. Each of those four
 * reports failure in three ways: a fixed message for an empty reply, the undecrypted CodeBean data
 * for a non-200 code, and the server message for an unsuccessful status. verif_friend uses
 * NoStringPorogressSubcxriber and ignores non-200 replies. The int argument of the last four is
 * never sent and is only passed back to the success callback.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoMaiDaoDeDaiShouHuoCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class WoMaiDaoDeDaiShouHuoPrsenter extends BasePresenter<WoMaiDaoDeDaiShouHuoCallBack> {
    /**
     * 我买的订单
     *
     * @param params
     */
    public void buyorder(Map<String, String> params) {
        // The listener is raw, so onNext gets an Object and converts it with toString() before
        // each use.
        HttpMethod.getStringInstance().buyorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object s1) {
                // An empty reply body is not parsed; it is reported as a fixed timeout message.
                if (!TextUtils.isEmpty(s1.toString())) {
                    CodeBean bean = JSON.parseObject(s1.toString(), CodeBean.class);
                    if (bean.getCode() == 200) {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        // Statuses -1 and -2 return silently, so buyorder reports neither success
                        // nor failure for them.
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }
                        if (resJson.getStatus() == 1) {
                            L.i("我买到的订单全部查询结果=========" + resJson.getData());
                            // Status 1 data is a JSON array, one WoMaiDaoDeBean per order.
                            ArrayList<WoMaiDaoDeBean> list = (ArrayList<WoMaiDaoDeBean>) JSON.parseArray(resJson.getData(), WoMaiDaoDeBean.class);
                            mView.buyorderSuccess(list);
                        } else {
                            mView.buyorderFail(resJson.getMsg());
                        }
                    } else {
                        // On a non-200 code the raw CodeBean data, not decrypted, becomes the
                        // failure message.
                        mView.buyorderFail(bean.getData());
                    }

                } else {
                    mView.buyorderFail("请求超时");
                }

            }

        }, context), params);
    }


    public void refundorder(Map<String, String> params,int position) {
        // Same three-way handling as buyorder; only the success path differs.
        HttpMethod.getStringInstance().refundorder(new StringProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object s1) {
                if (!TextUtils.isEmpty(s1.toString())) {
                    CodeBean bean = JSON.parseObject(s1.toString(), CodeBean.class);
                    // Example: a 200 reply whose decrypted ResJson has status 3 goes to
                    // refundorderFail with the server's message.
                    if (bean.getCode() == 200) {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }
                        if (resJson.getStatus() == 1) {
                            L.i("申请退款结果=========" + resJson.getData());
                            // Success sends a fixed submitted message instead of the server's,
                            // together with the caller's position.
                            mView.refundorderSuccess("申请已提交",position);
                        } else {
                            mView.refundorderFail(resJson.getMsg());
                        }
                    } else {
                        mView.refundorderFail(bean.getData());
                    }

                } else {
                    mView.refundorderFail("请求超时");
                }

            }

        }, context), params);
    }


    public void reminders(Map<String, String> params,int position) {
        // Handled like refundorder, except success forwards the server message with the position.
        HttpMethod.getStringInstance().reminders(new StringProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object s1) {
                if (!TextUtils.isEmpty(s1.toString())) {
                    CodeBean bean = JSON.parseObject(s1.toString(), CodeBean.class);
                    if (bean.getCode() == 200) {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }
                        if (resJson.getStatus() == 1) {
                            L.i("催单结果=========" + resJson.getData());
                            mView.remindersSuccess(resJson.getMsg(),position);
                        } else {
                            mView.remindersFail(resJson.getMsg());
                        }
                    } else {
                        mView.remindersFail(bean.getData());
                    }

                } else {
                    mView.remindersFail("请求超时");
                }

            }

        }, context), params);
    }



    public void confirmorder(Map<String, String> params,int position) {
        // Same flow again: on status 1 confirmorderSuccess receives the server message and
        // position, and any other status except -1 and -2 goes to confirmorderFail.
        HttpMethod.getStringInstance().confirmorder(new StringProgressSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object s1) {
                if (!TextUtils.isEmpty(s1.toString())) {
                    CodeBean bean = JSON.parseObject(s1.toString(), CodeBean.class);
                    if (bean.getCode() == 200) {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }
                        if (resJson.getStatus() == 1) {
                            L.i("确认收货结果=========" + resJson.getData());
                            mView.confirmorderSuccess(resJson.getMsg(),position);
                        } else {
                            mView.confirmorderFail(resJson.getMsg());
                        }
                    } else {
                        mView.confirmorderFail(bean.getData());
                    }

                } else {
                    mView.confirmorderFail("请求超时");
                }

            }

        }, context), params);
    }

    /**
     * 判断是否是好友
     *
     * @param params
     */
    public void verif_friend(Map<String, String> params, int posinn) {
        // Unlike the four order calls, this handler uses a typed String listener and has no
        // empty-reply check; a non-200 code falls through with no callback.
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String strJson) {
                CodeBean bean = JSON.parseObject(strJson, CodeBean.class);
                if (bean.getCode() == 200) {
                    // The payload is decrypted once, and the result is reused for both the L.i
                    // call and parsing.
                    String ddd = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("判断是否是好友结果======" + ddd);
                    ResJson resJson = JSON.parseObject(ddd, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        // Status 1 data is one JSON object mapped onto VerifFriendBean and
                        // returned with posinn unchanged.
                        VerifFriendBean bean1 = JSON.parseObject(resJson.getData(), VerifFriendBean.class);
                        mView.verif_friendSuccess(bean1, posinn);
                    } else {
                        // Other statuses except -1 and -2 report the server message; posinn is not
                        // passed on failure.
                        mView.verif_friendFail(resJson.getMsg());
                    }
                }

            }

        }, context), params);
    }
}
