/*
 * Presenter behind group settings for the view mView: it fetches group information and sends four
 * settings requests, is_mute, group_privacy, group_verify and setnraq. Every handler decodes
 * replies identically: CodeBean code 200, AES decryption with AESRandomKey, then a ResJson. Status
 * 1 means success, -1 and -2 end silently, and any other status passes msg to a fail callback.
 * Each request is wrapped in StringProgressSubscriber and sends the caller's map unchanged. The
 * two methods that take an extra int echo it back on success rather than reading it from the
 * reply.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QunGuanLiCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QunGuanLiPrsenter extends BasePresenter<QunGuanLiCallBack> {

    /**
     * Performs the same lookup as QunErWeiMaPrsenter.GroupInformation: data is loaded into an
     * org.json object so that an empty reward is dropped before fastjson builds the GroupBean.
     */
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
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(resJson.getData());

                            // optString gives an empty string when reward is missing or empty; put
                            // with a null value then removes the key in org.json, so reward is
                            // absent from the serialized text.
                            if (TextUtils.isEmpty(obj.optString("reward"))) {
                                //obj里面reward=""-->reward=null
                                obj.put("reward", null);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // fastjson maps the re-serialized object, so the reward property keeps its
                        // default when the server sent an empty value.
                        GroupBean groupBean = JSON.parseObject(obj.toString(), GroupBean.class);
                        mView.GroupInformationSuccess(groupBean);
                    } else {
                        mView.GroupInformationFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * is_mute is not read from the reply; the value passed in is handed back to is_muteSuccess
     * with the message, so after is_mute(map, 1) succeeds the view receives 1.
     */
    public void is_mute(Map<String, String> map, final int is_mute){

        HttpMethod.getStringInstance().is_mute(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("群成员查询结果结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.is_muteSuccess(resJson.getMsg(),is_mute);
                    } else {
                        mView.is_muteFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * Success reports only the server message; nothing from the request is echoed, so the view
     * must already know which privacy value it asked for.
     */
    public void group_privacy(Map<String, String> map){
        HttpMethod.getStringInstance().group_privacy(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("群成员隐私保护结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.group_privacySuccess(resJson.getMsg());
                    } else {
                        mView.group_privacyFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * Works like group_privacy: status 1 passes msg to group_verifySuccess, and other statuses
     * except -1 and -2 pass it to group_verifyFail.
     */
    public void group_verify(Map<String, String> map){
        HttpMethod.getStringInstance().group_verify(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("加群验证结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.group_verifySuccess(resJson.getMsg());
                    } else {
                        mView.group_verifyFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
    /**
     * is_nraq is echoed back with setnraqSuccess, not taken from the reply, so the view gets the
     * value the caller passed in, whatever the server stored.
     */
    public void setnraq(Map<String, String> map,final int is_nraq){
        // The map is sent unchanged, so it alone carries the new setting to the server; is_nraq is
        // used only in the success callback.
        HttpMethod.getStringInstance().setnraq(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("内容安全设置结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    // As in the other setters, -1 and -2 produce neither callback, so a view
                    // waiting on setnraqSuccess or setnraqFali hears nothing for those statuses.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.setnraqSuccess(resJson.getMsg(),is_nraq);
                    } else {
                        mView.setnraqFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
