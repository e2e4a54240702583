/*
 * Two calls are made: mailList loads a list of YaoQingHaoYouJinQunBean and group_apply sends a
 * request, both through HttpMethod's string instance with the caller's params. Each onNext unpacks
 * the CodeBean envelope, goes on only for code 200, decrypts data via AESRandomKey, parses ResJson
 * and then calls mView. Status 1 is success, and other statuses except -1 and -2 are failures
 * carrying msg. Statuses -1 and -2 and non-200 codes reach no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YaoQingHaoYouJinQunCallBack;
import com.syrivel.im.message.bean.YaoQingHaoYouJinQunBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class YaoQingHaoYouJinQunPrsenter extends BasePresenter<YaoQingHaoYouJinQunCallBack> {

    /**
     * mailList here uses StringProgressSubscriber, while XuanZheMingPiaPrsenter sends the same
     * mailList call with NoStringPorogressSubcxriber.
     */
    public void mailList(Map<String, String> params) {
        HttpMethod.getStringInstance().mailList(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询通查询结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                     // The array is parsed before the status test, so parsing runs for every
                     // status other than -1 and -2.
                     ArrayList<YaoQingHaoYouJinQunBean> yaoQingHaoYouJinQunBeans =
                                (ArrayList<YaoQingHaoYouJinQunBean>) JSON.parseArray(resJson.getData(),YaoQingHaoYouJinQunBean.class);
                        if (resJson.getStatus() == 1) {
                            // The mailList reply is reported through the group_member callback
                            // pair of YaoQingHaoYouJinQunCallBack.
                            mView.group_memberSuccess(yaoQingHaoYouJinQunBeans);
                        } else {
                            mView.group_memberFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }

    /**
     * group_apply reads no payload from data; only status and msg decide the outcome.
     */
    public void group_apply(Map<String, String> params) {
        HttpMethod.getStringInstance().group_apply(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        if (resJson.getStatus() == 1) {
                           // Success passes a fixed message string rather than the server's msg,
                           // while failure still passes msg.
                           mView.group_applySuccess("发送邀请成功");
                        } else {
                            mView.group_applyFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
