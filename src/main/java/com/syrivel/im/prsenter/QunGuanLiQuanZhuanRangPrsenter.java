/*
 * Loads a group's member list and sends a transfer request, delivering results to the
 * QunGuanLiQuanZhuanRangCallBack view through the inherited mView. Each method hands the caller's
 * map to a HttpMethod call and handles the reply in onNext. The reply is read as a CodeBean, and
 * only code 200 goes on. Its data is decrypted with the AESRandomKey singleton and parsed as a
 * ResJson. Statuses -1 and -2 end with no view call, status 1 reaches the success callback, and
 * any other status reaches the fail callback with the server msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QunGuanLiQuanZhuanRangCallBack;
import com.syrivel.im.message.bean.QunGuanLiQuanZhuanRangBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class QunGuanLiQuanZhuanRangPrsenter extends BasePresenter<QunGuanLiQuanZhuanRangCallBack> {

    public void group_member(Map<String, String> map) {
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        // The list is parsed for every status except -1 and -2, but only status 1
                        // hands it to the view. parseArray returns a List, which is cast to
                        // ArrayList for the callback.
                        ArrayList<QunGuanLiQuanZhuanRangBean> list = (ArrayList<QunGuanLiQuanZhuanRangBean>) JSON.parseArray(resJson.getData(), QunGuanLiQuanZhuanRangBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.group_memberSuccess(list);
                        } else {
                            mView.group_memberFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    public void transfer(Map<String, String> map) {
        HttpMethod.getStringInstance().transfer(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() != -1 && resJson.getStatus() != -2) {
                        if (resJson.getStatus() == 1) {
                            // The success reply's data is not used. The view gets a fixed message
                            // string rather than the server msg.
                            mView.transferSuccess("转让成功");
                        } else {
                            mView.transferFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), map);

    }
}
