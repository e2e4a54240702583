/*
 * Fetches data through HttpMethod.getamount using the caller's parameter map and hands the parsed
 * GetamountBean to the ZhuanZhuangCallBack view. The StringProgressSubscriber's onNext parses the
 * raw reply as a CodeBean, and only for code 200 AES-decrypts its data with AESRandomKey into a
 * ResJson. Status 1 maps the data onto GetamountBean for getamountSuccess, and other statuses pass
 * the server message to getamountFail. Statuses -1 and -2, or a non-200 code, produce no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuanZhuangCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class ZhuanZhuangPrsenter extends BasePresenter<ZhuanZhuangCallBack> {
    /**
     * The result arrives asynchronously on mView, not as a return value. The map is forwarded
     * unchanged as the second argument.
     */
    public void getamount(Map<String, String> map) {
        HttpMethod.getStringInstance().getamount(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 // The data is decrypted once and reused for the log
                                                                 // line and the ResJson parse.
                                                                 String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                 L.i("获取金额配置结果======" + decrypt);
                                                                 ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                 // Statuses -1 and -2 stop here, before any bean is
                                                                 // built or any view call is made.
                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == 1) {
                                                                     // Here data is expected to hold a single JSON
                                                                     // object, parsed with parseObject rather than
                                                                     // parseArray.
                                                                     GetamountBean getamountBean = JSON.parseObject(resJson.getData(), GetamountBean.class);
                                                                     mView.getamountSuccess(getamountBean);
                                                                 } else {
                                                                     // Any status other than -1, -2 and 1 delivers only
                                                                     // the server message.
                                                                     mView.getamountFail(resJson.getMsg());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }
}
