/*
 * Checks the payment password, loads account info and sends red-packet requests, reporting results
 * to the FaHongBaoHuoZhiFiMiMaCallBack view. Each subscriber parses the body as a CodeBean,
 * AES-decrypts its data on code 200 and reads a ResJson. Status 1 calls the success method.
 * Statuses -1 and -2 return with no callback. Other statuses call the fail method with the server
 * message. Requests go through the shared HttpMethod string instance, and only getinfo first
 * passes its params through MapProcessingUtils.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaHongBaoHuoZhiFuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.CacheUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FaHongBaoHuoZhiFuMiMaPrsenter extends BasePresenter<FaHongBaoHuoZhiFuMiMaCallBack> {
    /**
     * The map is sent as given. A status-1 reply yields only the key field of the data object,
     * e.g. {"key":"k1"} becomes verify_pwdSuccess("k1"). A missing key gives an empty string.
     */
    public void verify_pwd(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                // A non-200 code here ends without any view callback.
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    // 只记录状态，结果中含有支付凭证
                    L.i("验证支付密码结果======"+resJson.getStatus());
                    // This runs before the status-1 test, so -1 and -2 reach neither callback.
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        try {
                            JSONObject jsonObject=new JSONObject(resJson.getData());
                            mView.verify_pwdSuccess(jsonObject.optString("key"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        mView.verify_pwdFail(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().verify_pwd(subscriber,map);
    }
    public void getinfo(){//获取个人账户信息
        // uid and token come from the HuoQuDiZhi user bean, and the TreeMap keeps them in key
        // order.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        NoStringPorogressSubcxriber<String> subscriber =new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                // A true result from CacheUtil.panduanshibushihtml on the raw body drops the
                // response before parsing.
                if (CacheUtil.panduanshibushihtml(s)){
                    return;
                }
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        UserInfoBean userInfoBean=JSON.parseObject(resJson.getData(),UserInfoBean.class);
                        // The raw decrypted data is saved under userinfoDetails in the USER
                        // preferences with a synchronous commit, then the parsed bean goes to the
                        // view.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("userinfoDetails", resJson.getData());
                        edit.commit();
                        mView.getinfoSuccess(userInfoBean);
                    }else {
                        mView.getinfoFali(resJson.getMsg());
                    }
                }else {
                    // A non-200 code is reported with a fixed network-error text, unlike the other
                    // two requests.
                    mView.getinfoFali("网络异常");
                }
            }
        },context);
        HttpMethod.getStringInstance().getinfo(subscriber, MapProcessingUtils.getInstance().getMap(map));
    }
    /**
     * On status 1 the decrypted data string is passed to financeredSuccess unparsed.
     */
    public void financered(Map<String, String> map) {//发红包请求
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("发送红包结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    // Statuses -1 and -2, like a non-200 code, produce no callback.
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        mView.financeredSuccess(resJson.getData());
                    }else {
                        mView.financeredFail(resJson.getMsg());
                    }
                }
            }
        }, context);

        HttpMethod.getStringInstance().financered(subscriber, map);
    }
}
