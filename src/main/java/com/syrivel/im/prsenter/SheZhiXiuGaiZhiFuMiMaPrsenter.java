/*
 * Makes two HttpMethod requests for the SheZhiXiuGaiZhiFuMiMaCallBack view, getCode and pay_pwd.
 * Both read the response the same way: a CodeBean envelope, decrypted by AESRandomKey into ResJson
 * when the code is 200, and a silent return on status -1 or -2. After that, status 1 goes to the
 * matching Successs callback and any other status goes to the Fail callback, each with the server
 * message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.SheZhiXiuGaiZhiFuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class SheZhiXiuGaiZhiFuMiMaPrsenter extends BasePresenter<SheZhiXiuGaiZhiFuMiMaCallBack> {

    public void getCode(Map<String, String> map) {
        HttpMethod.getStringInstance().getCode(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // This call unwraps the CodeBean envelope first, as pay_pwd does. A
                        // non-200 code reaches neither callback.
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() != 200) {
                            return;
                        }
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        // Status -1 and -2 are dropped here as well, so only other values reach a
                        // callback. For example, status 0 goes to getCodeFail.
                        if (json.getStatus() == -1 ||json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() == 1) {
                            mView.getCodeSuccesss(json.getMsg());
                        } else {
                            mView.getCodeFail(json.getMsg());
                        }
                    }
                }, context), map);
    }

    //    pay_pwd(修改支付密码)
    public void pay_pwd(Map<String, String> map) {
        // Sends map unchanged, so whatever values the view collected for the change must already
        // be in it; nothing is added here. Status 1 reports pay_pwdSuccesss, and any other status
        // that is not silent reports pay_pwdFail, both with the server message.
        HttpMethod.getStringInstance().pay_pwd(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {
                                return;
                            }
                            if (json.getStatus() == 1) {
                                mView.pay_pwdSuccesss(json.getMsg());
                            } else {
                                mView.pay_pwdFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }

}
