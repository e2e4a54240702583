/*
 * Serves the ZhuanFaQunLiaoCallBack view with three server calls: my_group loads a list of
 * WoDeQunLiaoBean, GroupInformation loads one GroupBean tagged with a position supplied by the
 * caller, and verify_chat reports a check result as a message. All three send the caller's map
 * through HttpMethod and unwrap the reply the same way: a CodeBean with code 200, AES decryption
 * of its data through AESRandomKey, then a ResJson whose status decides the outcome. Statuses -1
 * and -2, and any code other than 200, end without a view callback. my_group uses a
 * StringProgressSubscriber, while the other two use a NoStringPorogressSubcxriber.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuanFaQunLiaoCallBack;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanFaQunLiaoPrsenter extends BasePresenter<ZhuanFaQunLiaoCallBack> {


    /**
     * The group list reaches the view only through my_groupSuccess. A status other than 1 sends
     * the server message through my_groupFail.
     */
    public void my_group(Map<String, String> map) {
        HttpMethod.getStringInstance().my_group(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 // The data is decrypted once and reused for both
                                                                 // logging and parsing.
                                                                 String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                 L.i("群聊查询结果======" + decrypt);
                                                                 ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == 1) {
                                                                     // The data array is parsed only on status 1, so
                                                                     // failure replies need not carry a list.
                                                                     List<WoDeQunLiaoBean> list = JSON.parseArray(resJson.getData(), WoDeQunLiaoBean.class);
                                                                     mView.my_groupSuccess((ArrayList<WoDeQunLiaoBean>) list);
                                                                 } else {
                                                                     mView.my_groupFail(resJson.getMsg());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }

    //群资料查询
    public void GroupInformation(Map<String, String> map, int posion) {
        // posion is not sent to the server. The listener captures it and hands it back unchanged
        // in both the success and failure callbacks, so the view can match a late reply to its
        // item.
        HttpMethod.getStringInstance().GroupInformation(
                new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                                                            @Override
                                                            public void onNext(String s) {
                                                                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                                if (codeBean.getCode() == 200) {
                                                                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                    L.i("群资料查询结果结果======" + decrypt);
                                                                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -2) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == 1) {
                                                                        JSONObject jsonObject = null;
                                                                        try {
                                                                            // The data is first read with org.json so that an
                                                                            // empty reward value can be removed before fastjson
                                                                            // maps the object onto GroupBean.
                                                                            jsonObject = new JSONObject(resJson.getData());
                                                                            // 空的reward字段去掉
                                                                            if (TextUtils.isEmpty(jsonObject.optString("reward"))) {
                                                                                // optString returns an empty string both when reward
                                                                                // is missing and when it is empty, and putting null
                                                                                // removes the key in org.json. For example,
                                                                                // {"name":"a","reward":""} becomes {"name":"a"}, so
                                                                                // GroupBean's reward is not bound from an empty
                                                                                // value.
                                                                                jsonObject.put("reward", null);
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        // The edited object is serialised back to text, and
                                                                        // that text, not the original data string, is what
                                                                        // fastjson parses into GroupBean.
                                                                        GroupBean groupBean = JSON.parseObject(jsonObject.toString(), GroupBean.class);
                                                                        mView.GroupInformationSuccess(groupBean, posion);
                                                                    } else if (resJson.getAct() == 1) {
                                                                        // Any status other than 1 reaches
                                                                        // GroupInformationFali with the full ResJson and the
                                                                        // position, whatever act holds, so the view can read
                                                                        // status, act and message itself.
                                                                        mView.GroupInformationFali(resJson, posion);
                                                                    } else {
                                                                        mView.GroupInformationFali(resJson, posion);
                                                                    }
                                                                }
                                                            }
                                                        }
                        , context), map);
    }

    //聊天验证
    public void verify_chat(Map<String, String> map) {
        // Uses the same unwrapping as the other methods. Only the message text reaches
        // verify_chatSuccess or verify_chatFail, and non-200 codes or statuses -1 and -2 produce
        // no call.
        HttpMethod.getStringInstance().verify_chat(
                new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                                                            @Override
                                                            public void onNext(String s) {
                                                                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                                if (codeBean.getCode() == 200) {
                                                                    // The data is decrypted once and shared by the log
                                                                    // line and the ResJson parse.
                                                                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                    L.i("聊天验证结果======" + decrypt);
                                                                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                    if (resJson.getStatus() == -1) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == -2) {
                                                                        return;
                                                                    }
                                                                    if (resJson.getStatus() == 1) {
                                                                        mView.verify_chatSuccess(resJson.getMsg());
                                                                    } else {
                                                                        mView.verify_chatFail(resJson.getMsg());
                                                                    }
                                                                }
                                                            }
                                                        }

                        , context), map);
    }

}
