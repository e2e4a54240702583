/*
 * Loads the contact list from the app server and hands the view a parsed list of MailListBean or a
 * failure message. It uses NoStringPorogressSubcxriber rather than the StringProgressSubscriber
 * used by the other presenters. The reply envelope must carry code 200, and its data is
 * AES-decrypted into a ResJson whose status chooses the callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.MailListCallBack;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class MailListPrsenter extends BasePresenter<MailListCallBack> {
    public void mailList(Map<String,String> map){
        HttpMethod.getStringInstance().mailList(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // Parsing runs before the status test. The list goes to the view only on
                        // status 1, and other statuses pass just the message to mailListFali.
                        ArrayList<MailListBean> mailListBeans = (ArrayList<MailListBean>) JSON.parseArray(resJson.getData(), MailListBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.mailListSuccess(mailListBeans);
                        } else {
                            mView.mailListFali(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
