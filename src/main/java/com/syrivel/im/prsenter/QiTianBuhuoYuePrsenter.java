/*
 * Presenter that sends two requests through the shared HttpMethod string client and reports the
 * outcome to the attached view mView. Each reply is handled in the same order: the outer CodeBean
 * must carry code 200, its data field is decrypted with the AESRandomKey singleton, and the
 * plaintext is parsed as a ResJson whose status picks the success or failure callback. Statuses -1
 * and -2 end active without a callback, while abort sends them to its failure callback. A reply
 * without code 200 produces no callback at all.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QiTianBuhuoYueCallBack;
import com.syrivel.im.message.bean.QiTianBuhuoYueBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class QiTianBuhuoYuePrsenter  extends BasePresenter<QiTianBuhuoYueCallBack> {


    /**
     * Sends the caller's map unchanged; on status 1 it hands the parsed QiTianBuhuoYueBean list to
     * activeSuccess, and on any other status except -1 and -2 it passes msg to activeFial.
     */
    public void active(Map<String, String> map) {

        HttpMethod.getStringInstance().active(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("群资料查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The list is parsed before the status check, so it is also built when the
                    // status is, for example, 0, and is then left unused on that path.
                    ArrayList<QiTianBuhuoYueBean> qiTianBuhuoYueBeans = (ArrayList<QiTianBuhuoYueBean>) JSON.parseArray(resJson.getData(), QiTianBuhuoYueBean.class);
                    if (resJson.getStatus() == 1) {
                        mView.activeSuccess(qiTianBuhuoYueBeans);
                    } else {
                        mView.activeFial(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }

    /**
     * position is not sent to the server; it is captured and echoed, so abort(map, 3) succeeding
     * calls abortSuccess(msg, 3) and the view can tell which row the request was for.
     */
    public void abort(Map<String, String> map, final int position) {

        HttpMethod.getStringInstance().abort(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("移除群成员结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    // Only status 1 counts as success here; every other status, including -1 and
                    // -2, goes to abortFail with the server message.
                    if (resJson.getStatus() == 1) {
                        mView.abortSuccess(resJson.getMsg(), position);
                    } else {
                        mView.abortFail(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }
}
