/*
 * Fetches the withdrawal record list and hands it to the bound view. withdrawrecord sends the
 * caller's map unchanged through HttpMethod's string client. The reply is a CodeBean envelope
 * whose data is decrypted with AESRandomKey into a ResJson, and its status decides which view
 * callback runs.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TiXianMingXiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class TiXianMingXiPrsenter extends BasePresenter<TiXianMingXiCallBack> {
    public void withdrawrecord(Map<String,String> map){
        HttpMethod.getStringInstance().withdrawrecord(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // A code other than 200 ends here, and neither callback is called.
                if (codeBean.getCode() == 200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    // Statuses -1 and -2 return silently, with no view callback.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2){
                        return;
                    }
                    // Decrypts data a second time, only for this log line.
                    L.i("返回结果===="+AESRandomKey.getInstance().decrypt(codeBean.getData()));
                    if (resJson.getStatus() ==1){
                        // On status 1, data is parsed as a JSON array and cast to ArrayList. Any
                        // other status passes msg to withdrawrecordFail.
                        ArrayList<TiXianMingXiBean> list = (ArrayList<TiXianMingXiBean>) JSON.parseArray(resJson.getData(),TiXianMingXiBean.class);
                        mView.withdrawrecordSuccess(list);
                    }else {
                        mView.withdrawrecordFail(resJson.getMsg());
                    }
                }
            }
        },context),map);

    }
}
