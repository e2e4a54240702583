/*
 * Queries the collection list through the instance from HttpMethod.getStringInstance() and hands
 * the parsed entries to the view. The reply's CodeBean data is decrypted with AESRandomKey into a
 * ResJson. Status 1 yields a list of WoDeShouChangBean, and other statuses except -1 and -2 report
 * the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeShouChangCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class WoDeShouChangPRSenter extends BasePresenter<WoDeShouChangCallBack> {

    /**
     * 查询我的收藏
     * @param params
     */
    public void getCollection(Map<String, String> params) {
        // The params map goes to getCollection exactly as the caller built it; this presenter adds
        // no keys.
        HttpMethod.getStringInstance().getCollection(
                new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String strJson) {
                        CodeBean bean = JSON.parseObject(strJson, CodeBean.class);
                        // A code other than 200 ends the handler without calling the view.
                        if (bean.getCode() == 200) {
                            ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                            // Statuses -1 and -2 return silently, so neither getCollectionSuccess
                            // nor getCollectionFail runs.
                            if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                                return;
                            }
                            L.i("查看收藏返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                            if (resJson.getStatus() == 1) {
                                // The decrypted data must be a JSON array; each element maps to
                                // one WoDeShouChangBean.
                                ArrayList<WoDeShouChangBean> list = (ArrayList<WoDeShouChangBean>) JSON.parseArray(resJson.getData(),WoDeShouChangBean.class);
                                mView.getCollectionSuccess(list);
                            } else {
                                mView.getCollectionFail(resJson.getMsg());
                            }
                        }

                    }

                },context),params);
    }
}
