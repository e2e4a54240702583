/*
 * Two group calls, group_member and abort, are sent through HttpMethod's string instance with the
 * caller's params and answered through YiChuQunChengYuanCallBack on mView. Each reply runs the
 * shared sequence: CodeBean envelope, code 200 gate, AESRandomKey decryption and ResJson parse. A
 * status branch follows where 1 means success, -1 and -2 call nothing, and any other value reports
 * msg as a failure.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YiChuQunChengYuanCallBack;
import com.syrivel.im.message.bean.YiChuQunChengYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class YiChuQunChengYuanPrsenter extends BasePresenter<YiChuQunChengYuanCallBack> {


    /**
     * On status 1 the decrypted data array becomes a list of YiChuQunChengYuanBean for
     * group_memberSuccess.
     */
    public void group_member(Map<String, String> params) {
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<String>
                (new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        // The array is parsed ahead of the status check, so parsing runs for all
                        // statuses except -1 and -2, but the list is used only on status 1.
                        ArrayList<YiChuQunChengYuanBean> yiChuQunChengYuanBeans = (ArrayList<YiChuQunChengYuanBean>) JSON.parseArray(resJson.getData(), YiChuQunChengYuanBean.class);
                        if (resJson.getStatus() == 1) {
                            mView.group_memberSuccess(yiChuQunChengYuanBeans);
                        } else {
                            mView.group_memberFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }

    /**
     * abort parses no payload, and both branches hand the server's msg to the view; the text
     * passed to L.i reuses the prefix from group_member.
     */
    public void abort(Map<String, String> params) {
        HttpMethod.getStringInstance().abort(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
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
                            // For example, a decrypted reply with status 1 calls abortSuccess with
                            // its msg, while status 0 would call abortFail with that msg.
                            mView.abortSuccess(resJson.getMsg());
                        } else {
                            mView.abortFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
