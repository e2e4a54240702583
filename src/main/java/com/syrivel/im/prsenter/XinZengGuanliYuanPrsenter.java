/*
 * Two group calls, group_member and group_manage, are each sent through HttpMethod's string
 * instance with the caller's params. Each onNext parses the CodeBean envelope, goes on only for
 * code 200, decrypts its data via AESRandomKey and parses the result as ResJson. It then chooses
 * between the success and fail methods of XinZengGuanliYuanCallBack on mView. Replies with status
 * -1 or -2, or with a code other than 200, call neither method.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XinZengGuanliYuanCallBack;
import com.syrivel.im.message.bean.XinZengGuanliYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class XinZengGuanliYuanPrsenter extends BasePresenter<XinZengGuanliYuanCallBack> {

    /**
     * For example, a decrypted reply with status 1 and a JSON array in data yields a list of
     * XinZengGuanliYuanBean for group_memberSuccess.
     */
    public void group_member(Map<String, String> params) {
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        // The list is parsed before the status test, so parsing runs for every
                        // status other than -1 and -2, but the list is only used when status is 1.
                        ArrayList<XinZengGuanliYuanBean> xinZengGuanliYuanBeans = (ArrayList<XinZengGuanliYuanBean>) JSON.parseArray(resJson.getData(), XinZengGuanliYuanBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.group_memberSuccess(xinZengGuanliYuanBeans);
                        } else {
                            mView.group_memberFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }

    /**
     * group_manage reads no payload: status 1 calls group_manageSuccess with no arguments, and any
     * other handled status passes msg to group_manageFail.
     */
    public void group_manage(Map<String, String> params) {
        HttpMethod.getStringInstance().group_manage(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加管理员结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                            mView.group_manageSuccess();
                        } else {
                            mView.group_manageFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
