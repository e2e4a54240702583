/*
 * Presenter for a detail screen that loads an item with goodsinfo, runs verif_friend, and adds or
 * removes a saved entry; every result goes to the ShangPingXiangQingCallBack view. All four calls
 * unwrap a CodeBean envelope and, on code 200, AES-decrypt its data into a ResJson. They end
 * silently on status -1 or -2 or a non-200 code, and otherwise split on status 1 versus anything
 * else. goodsinfo uses StringProgressSubscriber, while the other three use
 * NoStringPorogressSubcxriber.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShangPingXiangQingCallBack;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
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

public class ShangPingXiangQingPrsenter extends BasePresenter<ShangPingXiangQingCallBack> {


    //    goodsinfo(商品信息)
    public void goodsinfo(Map<String, String> map) {
        // On status 1 the decrypted data is logged, parsed as ShangPingXiangQingBean and passed to
        // goodsinfoSuccesss. Any other status passes only the message to goodsinfoFail.
        HttpMethod.getStringInstance().goodsinfo(new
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
                                L.i("获取商品详情成功======" + json.getData());
                                ShangPingXiangQingBean bean1 = JSON.parseObject(json.getData(), ShangPingXiangQingBean.class);
                                mView.goodsinfoSuccesss(bean1);
                            } else {
                                mView.goodsinfoFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }

    //    verif_friend (判断是否是好友)
    public void verif_friend(Map<String, String> map,int posinn) {
        // posinn is not part of the request. The callback holds it and hands it back with the
        // parsed VerifFriendBean on status 1, so the caller can relate the answer to the item it
        // asked about. Failure gets only the message, without posinn.
        HttpMethod.getStringInstance().verif_friend(new
                NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("判断是否是好友结果======"+data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {

                                return;
                            }

                            if (json.getStatus() == 1) {
                                VerifFriendBean bean1= JSON.parseObject(json.getData(),VerifFriendBean.class);
                                mView.verif_friendSuccess(bean1,posinn);
                            } else {
                                mView.verif_friendFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }
    //添加收藏   addcollection
    public void addcollection(Map<String, String> map) {
        // On success the returned number is read from the decrypted text itself, not from ResJson:
        // the text is reparsed with org.json and optInt("data") is passed along with the message.
        // For example, "data":"15" yields 15, while a missing or non-numeric value yields 0.
        HttpMethod.getStringInstance().addcollection(new
                NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("添加收藏结果======"+data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {

                                return;
                            }

                            if (json.getStatus() == 1) {
                                JSONObject data1 = null;
                                try {
                                    data1 = new JSONObject(data);
                                    mView.addcollectionSuccess(json.getMsg(),data1.optInt("data"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                mView.addcollectionFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }
    //删除收藏  delcollection
    public void delcollection(Map<String, String> map) {
        // Follows the same flow as addcollection, but success carries only the message; nothing is
        // read from data.
        HttpMethod.getStringInstance().delcollection(new
                NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        CodeBean bean = JSON.parseObject(s, CodeBean.class);
                        if (bean.getCode() == 200) {
                            String data = AESRandomKey.getInstance().decrypt(bean.getData());
                            L.i("删除收藏结果======"+data);
                            ResJson json = JSON.parseObject(data, ResJson.class);
                            if (json.getStatus() == -1||json.getStatus() == -2) {

                                return;
                            }

                            if (json.getStatus() == 1) {
                               mView.delcollectionSuccess(json.getMsg());
                            } else {
                                mView.delcollectionFail(json.getMsg());
                            }
                        }
                    }
                }, context), map);
    }
}
