/*
 * Sends payment-password checks, money transfers and account-info lookups, and reports each
 * outcome to the FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack view. In every method, onNext parses
 * the body as a CodeBean, AES-decrypts its data when the code is 200, parses that as a ResJson and
 * branches on its status. Status 1 goes to the success callback. Statuses -1 and -2 end with no
 * callback. Any other status goes to the fail callback with the server message. The subscriber and
 * params are then passed to the shared HttpMethod string instance.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack;
import com.syrivel.im.message.bean.ZhuanZhangChengGongBean;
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

public class FaHongBaoHuoZheZhuanZhangShuZhiFuMiPrsenter extends BasePresenter<FaHongBaoHuoZheZhuanZhangShuZhiFuMiCallBack> {
    /**
     * The caller's map is sent unchanged. On success only the key field of the decrypted data
     * reaches the view: data {"key":"k1"} gives verify_pwdSuccess("k1"), and a missing key gives
     * an empty string from optString.
     */
    public void verify_pwd(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                // A code other than 200 triggers no callback here, so the view hears neither
                // success nor failure.
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    // 只记录状态，结果中含有支付凭证
                    L.i("验证支付密码结果======"+resJson.getStatus());
                    // This check runs before the status-1 test, so -1 and -2 never reach
                    // verify_pwdFail.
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
    /**
     * A status-1 data string is mapped whole onto ZhuanZhangChengGongBean for
     * financetransferSuccess.
     */
    public void financetransfer(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("转账结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        ZhuanZhangChengGongBean zhuanZhangChengGongBean=JSON.parseObject(resJson.getData(),ZhuanZhangChengGongBean.class);
                        mView.financetransferSuccess(zhuanZhangChengGongBean);
                    }else {
                        mView.financetransferFail(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().financetransfer(subscriber,map);
    }

    public void getinfo(){//获取个人账户信息
        // TreeMap iterates keys sorted, so uid comes before token. Unlike the two calls above,
        // these params go through MapProcessingUtils.getMap before sending.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        NoStringPorogressSubcxriber<String> subscriber =new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                // When CacheUtil.panduanshibushihtml returns true for the raw body, the response
                // is dropped before any JSON parsing.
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
                        // The decrypted data string itself, not the parsed bean, is stored under
                        // userinfoDetails in the USER preferences. commit writes it synchronously
                        // before getinfoSuccess runs.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("userinfoDetails", resJson.getData());
                        edit.commit();
                        mView.getinfoSuccess(userInfoBean);
                    }else {
                        mView.getinfoFali(resJson.getMsg());
                    }
                }else {
                    // Only getinfo reports a non-200 code, passing a fixed network-error text to
                    // getinfoFali.
                    mView.getinfoFali("网络异常");
                }
            }
        },context);
        HttpMethod.getStringInstance().getinfo(subscriber, MapProcessingUtils.getInstance().getMap(map));
    }

}
