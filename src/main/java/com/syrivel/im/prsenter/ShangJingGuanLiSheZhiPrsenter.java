/*
 * Presenter for a group-settings screen with three calls through HttpMethod: group_member lists
 * members, setreward switches a per-member setting, and GroupInformation loads the group profile.
 * Each response is a CodeBean envelope whose data, on code 200, is decrypted by AESRandomKey into
 * a ResJson. Status -1 or -2 and non-200 codes end without notifying the
 * ShangJingGuanLiSheZhiCallBack view. group_member and setreward use StringProgressSubscriber,
 * while GroupInformation uses NoStringPorogressSubcxriber.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShangJingGuanLiSheZhiCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.ShangJingGuanLiSheZhiBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShangJingGuanLiSheZhiPrsenter extends BasePresenter<ShangJingGuanLiSheZhiCallBack> {

    /**
     * The member list is parsed from ResJson data before status is checked, so it is built
     * whenever the handler gets this far. Only status 1 passes that list to group_memberSuccess;
     * any other status sends the message to group_memberFali.
     */
    public void group_member(Map<String, String> map) {
        HttpMethod.getStringInstance().group_member(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("群成员查询结果结果======" + data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {

                                return;
                            }

                            ArrayList<ShangJingGuanLiSheZhiBean> shangJingGuanLiSheZhiBeans = (ArrayList<ShangJingGuanLiSheZhiBean>) JSON.parseArray(json.getData(), ShangJingGuanLiSheZhiBean.class);


                            if (json.getStatus() == 1) {
                                mView.group_memberSuccess(shangJingGuanLiSheZhiBeans);
                            } else {
                                mView.group_memberFali(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }

    /**
     * position is not added to the request. The callback captures it and hands it back unchanged
     * to setrewardKaiGuanSuccess on status 1, while failure carries only the message.
     */
    public void setreward(Map<String, String> map, int position) {
        HttpMethod.getStringInstance().setreward(new
                StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1 ||json.getStatus() == -2) {

                                return;
                            }

                            if (json.getStatus() == 1) {
                                mView.setrewardKaiGuanSuccess(json.getMsg(), position);
                            } else {
                                mView.setrewardKaiGuanFali(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }

    /**
     * On status 1 the data is reparsed with org.json so the reward field can be adjusted before
     * fastjson maps the object to GroupBean. Any other status passes the whole ResJson to
     * GroupInformationFali, whatever act holds.
     */
    public void GroupInformation(Map<String, String> map) {
        HttpMethod.getStringInstance().GroupInformation(new
                NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("群资料查询结果结果======" + data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1 ||json.getStatus() == -2) {

                                return;
                            }

                            if (json.getStatus() == 1) {
                                JSONObject json2 = null;
                                try {
                                    json2=new JSONObject(json.getData());
                                    // optString gives an empty string when reward is absent or
                                    // empty. org.json's put with a null value removes the key, so
                                    // {"id":3,"reward":""} is serialized as {"id":3} and GroupBean
                                    // never receives the empty string.
                                    if(TextUtils.isEmpty(json2.optString("reward"))){
                                        json2.put("reward",null);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                GroupBean shangJingGuanLiSheZhiBeans = JSON.parseObject(json2.toString(), GroupBean.class);
                                mView.GroupInformationSuccess(shangJingGuanLiSheZhiBeans);
                            } else if (json.getAct() == 1) {
                                mView.GroupInformationFali(json);
                            } else {
                                mView.GroupInformationFali(json);
                            }
                        }
                    }
                }, context), map);
    }


}
