/*
 * Loads the group chats for the current list and hands them to the view. my_group sends bodyMap
 * through HttpMethod.getStringInstance(), parses the reply as CodeBean, and on code 200 decrypts
 * its data with the AESRandomKey singleton and parses the plaintext as ResJson. Any status other
 * than -1 or -2 leads to a view callback: success with the parsed list for status 1, failure with
 * the server message otherwise.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoShiGuanLiDeQunLiaoCallBack;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class WoShiGuanLiDeQunLiaoPrsenter extends BasePresenter<WoShiGuanLiDeQunLiaoCallBack> {


    /**
     * The view gets no callback when the code is not 200 or the status is -1 or -2.
     */
    public void my_group(Map<String, String> bodyMap) {
        HttpMethod.getStringInstance().my_group(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String res = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======" + res);
                    ResJson json = JSON.parseObject(res, ResJson.class);
                    // The list is parsed before status 1 is tested, so for other statuses it is
                    // parsed and then discarded in favour of json.getMsg().
                    if (json.getStatus() != -1 && json.getStatus() != -2) {
                        ArrayList<WoDeQunLiaoBean> arrayList = (ArrayList<WoDeQunLiaoBean>) JSON.parseArray(json.getData(), WoDeQunLiaoBean.class);
                        if (json.getStatus() == 1) {
                            mView.my_groupSuccess(arrayList);
                        } else {
                            mView.my_groupFail(json.getMsg());
                        }
                    }
                }
            }
        }, context), bodyMap);
    }
}
