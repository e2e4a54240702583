/*
 * Presenter that looks up a friend from a scanned QR code and reports to the MessageCallBack view.
 * The reply is parsed as CodeBean, decrypted when its code is 200 and parsed as ResJson; statuses
 * -1 and -2 and non-200 codes end without a callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.MessageCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class MessagePrsenter extends BasePresenter<MessageCallBack> {
    /*根据扫二维码查询好友信息*/

    public  void getcode(Map<String,String> map)
    {
        HttpMethod.getStringInstance().getcode(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200) {

                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("扫描二维码结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {

                        // On status 1 the data field is passed to searchSuccess as a raw string,
                        // not parsed; other statuses send the server message to searchFriendFail.
                        mView.searchSuccess(resJson.getData());
                    }else {
                        mView.searchFriendFail(resJson.getMsg());
                    }

                }
            }
        },context),map);
    }
}
