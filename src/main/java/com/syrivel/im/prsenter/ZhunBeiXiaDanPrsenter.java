/*
 * Backs the ZhunBeiXiaDanCallBack view with two server calls: verifyorder loads a
 * ZhunBeiXiaDanBean, and verif_friend loads a VerifFriendBean tagged with a position supplied by
 * the caller. Both forward the caller's map through HttpMethod and unwrap the reply as a CodeBean.
 * For code 200 its data is AES-decrypted with AESRandomKey into a ResJson, which is routed on
 * status, with -1 and -2 ending silently. verifyorder adds extra steps: an empty raw reply and a
 * non-200 code both reach verifyorderFail, and empty address and card fields are dropped before
 * mapping.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhunBeiXiaDanCallBack;
import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhunBeiXiaDanPrsenter extends BasePresenter<ZhunBeiXiaDanCallBack> {
    //准备下单
    public void verifyorder(Map<String, String> map) {
        HttpMethod.getStringInstance().verifyorder(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener() {
                                                         @Override
                                                         public void onNext(Object o) {
                                                             // An empty raw reply is reported to the view as a
                                                             // timeout message before any JSON parsing is
                                                             // attempted.
                                                             if (TextUtils.isEmpty(o.toString())) {
                                                                 mView.verifyorderFail("请求超时");
                                                             } else {
                                                                 CodeBean codeBean = JSON.parseObject(o.toString(), CodeBean.class);
                                                                 if (codeBean.getCode() == 200) {
                                                                     ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                                                                     if (resJson.getStatus() == -1) {
                                                                         return;
                                                                     }
                                                                     if (resJson.getStatus() == -2) {
                                                                         return;
                                                                     }
                                                                     if (resJson.getStatus() == 1) {
                                                                         // The data is logged twice, here and after the empty
                                                                         // fields are removed, so comparing the two lines
                                                                         // shows the edit.
                                                                         L.i("订单确认接口查询结果=========" + resJson.getData());
                                                                         JSONObject jsonObject = null;
                                                                         try {
                                                                             // The data is read with org.json so that empty
                                                                             // fields can be removed before fastjson maps the
                                                                             // object.
                                                                             jsonObject = new JSONObject(resJson.getData());
                                                                             // 空的address、card字段去掉
                                                                             if (TextUtils.isEmpty(jsonObject.optString("address"))) {
                                                                                 // optString returns an empty string both for a
                                                                                 // missing key and for an empty value, and putting
                                                                                 // null removes the key. For example,
                                                                                 // {"address":"","card":"x"} becomes {"card":"x"}.
                                                                                 jsonObject.put("address", null);
                                                                             }
                                                                             // card is handled independently of address, so
                                                                             // either one, both or neither may be removed.
                                                                             if (TextUtils.isEmpty(jsonObject.optString("card"))) {
                                                                                 jsonObject.put("card", null);
                                                                             }

                                                                         } catch (JSONException e) {
                                                                             e.printStackTrace();
                                                                         }
                                                                         L.i("订单确认接口查询结果=========" + jsonObject.toString());
                                                                         // The edited JSON text, not the original data
                                                                         // string, is mapped onto ZhunBeiXiaDanBean.
                                                                         ZhunBeiXiaDanBean zhunBeiXiaDanBean = JSON.parseObject(jsonObject.toString(), ZhunBeiXiaDanBean.class);
                                                                         mView.verifyorderSuccess(zhunBeiXiaDanBean);
                                                                     } else {
                                                                         mView.verifyorderFail(resJson.getMsg());
                                                                     }
                                                                 } else {
                                                                     // On a code other than 200, the CodeBean data field
                                                                     // is passed to the view as the failure text without
                                                                     // being decrypted.
                                                                     mView.verifyorderFail(codeBean.getData());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }

    //判断是否是好友
    public void verif_friend(Map<String, String> map, int posinn) {
        // posinn is not sent to the server. The listener holds it and returns it only through
        // verif_friendSuccess. verif_friendFail receives just the message, so that call alone does
        // not identify the item.
        HttpMethod.getStringInstance().verif_friend(
                new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                                                            @Override
                                                            public void onNext(String s) {
                                                                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                                // A code other than 200 has no else branch, so
                                                                // neither callback runs for such replies.
                                                                if (codeBean.getCode() == 200) {
                                                                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                    L.i("判断是否是好友结果======" + decrypt);
                                                                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -2) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == 1) {
                                                                        // The data is mapped onto a single VerifFriendBean,
                                                                        // and this happens only when status is 1.
                                                                        VerifFriendBean verifFriendBean = JSON.parseObject(resJson.getData(), VerifFriendBean.class);
                                                                        mView.verif_friendSuccess(verifFriendBean, posinn);
                                                                    } else {
                                                                        mView.verif_friendFail(resJson.getMsg());
                                                                    }
                                                                }
                                                            }
                                                        }

                        , context), map);
    }

}
