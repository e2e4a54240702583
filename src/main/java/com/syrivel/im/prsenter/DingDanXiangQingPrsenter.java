/*
 * Fetches one order's details and delivers them to the view as a DingDanXiangQingBean. On status 1
 * the decrypted payload is first reshaped with org.json and then handed to fastjson for mapping.
 * Any other status except -1 and -2 reports the server message through orderinfoFail.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DingDanXiangQingCallBack;
import com.syrivel.im.home.bean.DingDanXiangQingBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DingDanXiangQingPrsenter extends BasePresenter<DingDanXiangQingCallBack> {

    public void orderinfo(Map<String, String> map) {
        HttpMethod.getStringInstance().orderinfo(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {
                    } else {
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                        } else if (json.getStatus() == 1) {
                            // The raw inner data is logged before it is reshaped.
                            L.i("订单信息====" + json.getData());
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(json.getData());
                                // optString gives an empty string for a missing key, so an absent
                                // delivery and an empty one are treated alike. org.json's put with
                                // a null value removes the key, so fastjson leaves the bean's
                                // delivery field at its default instead of mapping an empty string
                                // into it.
                                if (TextUtils.isEmpty(jsonObject.optString("delivery"))) {
                                    jsonObject.put("delivery", null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The modified object is serialized back to text because fastjson
                            // parses from a string here; the resulting bean goes to
                            // orderinfoSuccesss.
                            final DingDanXiangQingBean result = JSON.parseObject(jsonObject.toString(), DingDanXiangQingBean.class);
                            mView.orderinfoSuccesss(result);
                        } else {
                            mView.orderinfoFail(json.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }
}
