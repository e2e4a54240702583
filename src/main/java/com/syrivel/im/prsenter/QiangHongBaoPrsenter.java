/*
 * Presenter for a verify request and a receive request, both reported to the view mView. Both
 * handlers decode replies the same way: CodeBean code 200, AES decryption of its data, then a
 * ResJson whose status decides the callback. Statuses -1 and -2 end the handler without any
 * callback. The verify request is wrapped in NoStringPorogressSubcxriber and the receive request
 * in StringProgressSubscriber, so the two go through different subscriber types while sending the
 * caller's map unchanged.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QiangHongBaoCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class QiangHongBaoPrsenter extends BasePresenter<QiangHongBaoCallBack>{

    /**
     * Reports the server's act value rather than its message, to financeverifyredtSuccess on
     * status 1 and to financeverifyredtFail otherwise, so the view branches on act in both
     * outcomes.
     */
    public void financeverifyred(Map<String, String> map){

        HttpMethod.getStringInstance().financeverifyred(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("判断红包是否可以领取结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1||resJson.getStatus() == -2) {
                        return;
                    }
                    // Any status other than 1, -1 and -2, for example 0, reaches the fail
                    // callback.
                    if (resJson.getStatus() == 1){
                        mView.financeverifyredtSuccess(resJson.getAct());
                    }else {
                        mView.financeverifyredtFail(resJson.getAct());
                    }
                }
            }
        },context),map);

    }

    /**
     * On status 1 the raw data string is handed on unparsed; on other statuses, except -1 and -2,
     * the whole ResJson goes to financeredreceiveFail, so the view can read act, msg and data
     * itself.
     */
    public void financeredreceive(Map<String, String> map){
        HttpMethod.getStringInstance().financeredreceive(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("接收红包结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1||resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1){
                        mView.financeredreceiveSuccess(resJson.getData());
                    }else {
                        if (resJson.getAct()==3){
                            mView.financeredreceiveFail(resJson);
                        }else {
                            mView.financeredreceiveFail(resJson);
                        }
                    }
                }
            }
        },context),map);
    }



}
