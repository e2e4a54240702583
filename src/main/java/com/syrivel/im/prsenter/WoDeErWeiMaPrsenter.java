/*
 * Sends the setcode request through the instance from HttpMethod.getStringInstance() and turns the
 * reply into one view callback. The reply is unwrapped twice: the outer CodeBean's data is
 * decrypted with AESRandomKey into a ResJson, whose status picks success or failure.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeErWeiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WoDeErWeiMaPrsenter extends BasePresenter<WoDeErWeiMaCallBack> {


    public void setcode(Map<String,String> params) {
        HttpMethod.getStringInstance().setcode(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String strJson) {
                CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);

                // A code other than 200 ends the handler here with no view callback.
                if (bean.getCode()==200){
                    ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    // Statuses -1 and -2 likewise return without notifying the view.
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        try {
                            // For inner data {"code":"abc"}, optString gives "abc"; a missing key
                            // gives an empty string, not null.
                            JSONObject jsonObject = new JSONObject(resJson.getData());
                            L.i("quchujieguo===="+jsonObject.optString("code"));
                            mView.setcodeSuccess(jsonObject.optString("code"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        mView.setcodeFail(resJson.getMsg());
                    }
                }

            }

        },context),params);
    }


}
