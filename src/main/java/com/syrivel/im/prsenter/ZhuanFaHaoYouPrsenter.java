/*
 * Backs the ZhuanFaHaoYouCallBack view with two server calls: mailList fetches a list of
 * MailListBean entries, and verify_chat sends a check whose outcome comes back as a message. Each
 * forwards the caller's map through HttpMethod with a NoStringPorogressSubcxriber. In onNext the
 * reply is parsed as a CodeBean, code 200 is required, and the data is AES-decrypted with
 * AESRandomKey and parsed as ResJson. Statuses -1 and -2 return without any callback, status 1
 * reports success, and any other status reports failure with the server message. A code other than
 * 200 also ends without a callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuanFaHaoYouCallBack;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhuanFaHaoYouPrsenter extends BasePresenter<ZhuanFaHaoYouCallBack> {
    //获取通讯录
    public void mailList(Map<String, String> map) {
        // Nothing is returned to the caller. The outcome arrives later on mView through
        // mailListSuccess or mailListFali.
        HttpMethod.getStringInstance().mailList(
                new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                                                            @Override
                                                            public void onNext(String s) {
                                                                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                                // A code other than 200 has no else branch, so the
                                                                // view hears nothing for such replies.
                                                                if (codeBean.getCode() == 200) {
                                                                    // The decrypted text is kept in a local, so the log
                                                                    // line and the ResJson parse share one decryption.
                                                                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                    L.i("通讯录查询结果结果======" + decrypt);
                                                                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -2) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == 1) {
                                                                        // The data array is parsed only when status is 1, so
                                                                        // a failure reply does not need to carry a parseable
                                                                        // array.
                                                                        List<MailListBean> list = JSON.parseArray(resJson.getData(), MailListBean.class);
                                                                        mView.mailListSuccess((ArrayList<MailListBean>) list);
                                                                    } else {
                                                                        // Failure passes only the server message, not the
                                                                        // ResJson itself.
                                                                        mView.mailListFali(resJson.getMsg());
                                                                    }
                                                                }
                                                            }
                                                        }

                        , context), map);
    }

    //聊天验证
    public void verify_chat(Map<String, String> map) {
        // The view learns the outcome only through verify_chatSuccess or verify_chatFail, each
        // given the ResJson message. Non-200 codes and statuses -1 and -2 produce no call at all.
        HttpMethod.getStringInstance().verify_chat(
                new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                                                            @Override
                                                            public void onNext(String s) {
                                                                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                                if (codeBean.getCode() == 200) {
                                                                    // One decryption feeds both the log line and the
                                                                    // ResJson parse.
                                                                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                    L.i("聊天验证结果======" + decrypt);
                                                                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -2) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == 1) {
                                                                        // Success passes only the message string, and any
                                                                        // data in the reply is ignored.
                                                                        mView.verify_chatSuccess(resJson.getMsg());
                                                                    } else {
                                                                        mView.verify_chatFail(resJson.getMsg());
                                                                    }
                                                                }
                                                            }
                                                        }

                        , context), map);
    }

}
