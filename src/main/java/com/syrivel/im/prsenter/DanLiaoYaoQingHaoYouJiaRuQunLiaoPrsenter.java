/*
 * Supports inviting contacts from a one-to-one chat into a new group chat: mailList fetches the
 * contact list and add_group submits the group creation. Both send the caller's map and decrypt
 * the reply data when the envelope code is 200, then read the inner status. Status 1 goes to the
 * success callback with a parsed result. Other statuses, except -1 and -2, go to the failure
 * callback with the server message. No state is kept between the two calls, so the caller supplies
 * the add_group map itself.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack;
import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class DanLiaoYaoQingHaoYouJiaRuQunLiaoPrsenter extends BasePresenter<DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack> {
    /**
     * 通讯录列表
     */
    public void mailList(Map<String, String> map) {
        HttpMethod.getStringInstance().mailList(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else {
                        // The contact array is parsed before the status test, so it runs for every
                        // status except -1 and -2, though only status 1 passes it to the view.
                        final ArrayList<MailListBean> result = (ArrayList<MailListBean>) JSON.parseArray(json.getData(), MailListBean.class);
                        if (json.getStatus() == 1) {
                            mView.mailListSuccess(result);

                        } else {
                            mView.mailListFali(json.getMsg());
                        }
                    }

                }

            }
        }, context), map);
    }

    /**
     * Uses the same envelope and status handling as mailList, but maps data to a single object
     * rather than an array.
     */
    public void add_group(Map<String, String> map) {
        HttpMethod.getStringInstance().add_group(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else {
                        // The result is mapped for any status other than -1 and -2 and reaches the
                        // view only when the status is 1.
                        final FaQiQunLiaoJieGuoBean result = JSON.parseObject(json.getData(), FaQiQunLiaoJieGuoBean.class);
                        if (json.getStatus() == 1) {
                            mView.add_groupSuccess(result);

                        } else {
                            // Failure hands over only the server message; the parsed result is
                            // discarded.
                            mView.add_groupFail(json.getMsg());
                        }
                    }

                }

            }
        }, context), map);
    }
}
