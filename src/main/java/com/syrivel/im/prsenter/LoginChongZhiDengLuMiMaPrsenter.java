/*
 * Supports a password reset with two calls to the app server: getCode asks for a verification code
 * and reset_pwd submits the reset. Both read the same reply shape, a JSON envelope with a code
 * whose data is AES-decrypted into a ResJson. Each then calls the matching success or failure
 * method on the view with the server message. No state is kept, so nothing in this class forces
 * the order of the two calls.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.LoginChongZhiDengLuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class LoginChongZhiDengLuMiMaPrsenter extends BasePresenter<LoginChongZhiDengLuMiMaCallBack> {
    /**
     * Envelope codes other than 200 and statuses -1 and -2 end with no callback. Status 1 is
     * success, and anything else is failure carrying the message.
     */
    public void getCode(Map<String,String> map){
        HttpMethod.getStringInstance().getCode(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.getCodeSuccesss(resJson.getMsg());
                        } else {
                            mView.getCodeFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }
    /**
     * Follows the same rules as getCode. The server's message is the only value the view receives
     * in either case.
     */
    public void reset_pwd(Map<String,String> map){
        HttpMethod.getStringInstance().reset_pwd(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            mView.reset_pwdSuccesss(resJson.getMsg());
                        } else {
                            mView.reset_pwdFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);

    }
}
