/*
 * Presenter that fetches a group's information for the view mView and turns it into a GroupBean.
 * GroupInformation decodes the reply as CodeBean code 200, then AES decryption, then ResJson
 * status. On status 1 it rewrites the data JSON through org.json before fastjson maps it. Statuses
 * -1 and -2 end the handler without any callback, and other statuses pass the message to
 * GroupInformationFali.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QunErWeiMaCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QunErWeiMaPrsenter extends BasePresenter<QunErWeiMaCallBack> {

    public void GroupInformation(Map<String, String> map){
        HttpMethod.getStringInstance().GroupInformation(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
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
                    if (resJson.getStatus() == 1) {
                        // The data is read into an org.json JSONObject so the reward field can be
                        // adjusted before fastjson maps the object to GroupBean.
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(resJson.getData());

                            // optString yields an empty string when reward is missing or empty; in
                            // org.json, put with a null value removes the key, so the serialized
                            // text then has no reward entry at all.
                            if (TextUtils.isEmpty(obj.optString("reward"))) {
                                //obj里面reward=""-->reward=null
                                obj.put("reward", null);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // obj.toString re-serializes the adjusted object, so fastjson leaves the
                        // reward property at its default instead of receiving an empty string.
                        GroupBean groupBean = JSON.parseObject(obj.toString(), GroupBean.class);
                        mView.GroupInformationSuccess(groupBean);
                    } else {
                        mView.GroupInformationFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

}
