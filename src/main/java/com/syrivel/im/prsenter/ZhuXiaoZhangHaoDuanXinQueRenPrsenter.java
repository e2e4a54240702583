/*
 * Drives two server calls for the ZhuXiaoZhangHaoDuanXinQueRenCallBack view, logout and getCode,
 * each sending the caller's map through HttpMethod and handling the reply in a
 * StringProgressSubscriber. Both unwrap the reply the same way: they parse the raw string as
 * CodeBean, require code 200, AES-decrypt its data with AESRandomKey into a ResJson, then route on
 * status. Status -1 and -2 end with no callback, status 1 reports success with the server message,
 * and other statuses report failure with it. logout also screens the raw string with
 * CacheUtil.panduanshibushihtml and reports a fixed failure text on a non-200 code, while getCode
 * stays silent on a non-200 code.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuXiaoZhangHaoDuanXinQueRenCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.CacheUtil;

import java.util.Map;

public class ZhuXiaoZhangHaoDuanXinQueRenPrsenter extends BasePresenter<ZhuXiaoZhangHaoDuanXinQueRenCallBack> {

    /**
     * Only status 1 reaches logoutSuccesss, and the view gets the message text, not a data
     * payload.
     */
    public void logout(Map<String, String> map) {
        HttpMethod.getStringInstance().logout(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             // When CacheUtil.panduanshibushihtml returns true
                                                             // for the raw response, the method returns before
                                                             // any JSON parsing, so no view callback fires.
                                                             if (CacheUtil.panduanshibushihtml(s)) {
                                                                 return;
                                                             }
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 // The decrypted text is not kept in a variable, so
                                                                 // the same data field is decrypted again for the log
                                                                 // line below.
                                                                 ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);

                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 // Logging comes after the -1 and -2 early returns,
                                                                 // so those replies leave no log entry.
                                                                 L.i("注销账号结果====================" + AESRandomKey.getInstance().decrypt(codeBean.getData()));
                                                                 if (resJson.getStatus() == 1) {
                                                                     mView.logoutSuccesss(resJson.getMsg());
                                                                 } else {
                                                                     mView.logoutFail(resJson.getMsg());
                                                                 }

                                                             } else {
                                                                 // Any code other than 200 is reported with a fixed
                                                                 // local message instead of text from the server.
                                                                 mView.logoutFail("网络异常");
                                                             }

                                                         }
                                                     }

                        , context), map);
    }

    /**
     * Uses the same unwrapping as logout but without the CacheUtil check. A code other than 200
     * produces neither getCodeSuccesss nor getCodeFail.
     */
    public void getCode(Map<String, String> map) {
        HttpMethod.getStringInstance().getCode(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 // As in logout, data is decrypted a second time just
                                                                 // for this log line, and only for replies that
                                                                 // passed the early returns.
                                                                 L.i("获取验证码结果====================" + AESRandomKey.getInstance().decrypt(codeBean.getData()));
                                                                 if (resJson.getStatus() == 1) {
                                                                     mView.getCodeSuccesss(resJson.getMsg());
                                                                 } else {
                                                                     mView.getCodeFail(resJson.getMsg());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }

}
