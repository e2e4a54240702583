/*
 * Runs three requests through the shared string HttpMethod instance: checking a payment password,
 * paying an order, and loading the current user's profile. Each reply is read as a CodeBean, and
 * when its code is 200 the data is decrypted with the AESRandomKey singleton and read as a ResJson
 * whose status picks the success or failure callback on mView; statuses -1 and -2 return with no
 * callback. getinfo differs by building its own parameters, using NoStringPorogressSubcxriber,
 * reporting non-200 codes, and caching the profile.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.GouMaiShangPingZhiFuMiMaCallBack;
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

public class GouMaiShangPingZhiFuMiMaPrsenter extends BasePresenter<GouMaiShangPingZhiFuMiMaCallBack> {
    /**
     * The caller's map is sent as is; a status 1 reply carries a nested JSON object in its data
     * field, and only its key string is passed on.
     */
    public void verify_pwd(Map<String,String>map){
        HttpMethod.getStringInstance().verify_pwd(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    String ss=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("验证支付密码结果======");
                    ResJson resJson=JSON.parseObject(ss,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        try {
                            // optString gives an empty string when key is absent, while data that
                            // is not a JSON object lands in the catch below, which prints the
                            // trace and calls neither view method.
                            JSONObject jsonObject=new JSONObject(resJson.getData());
                            mView.verify_pwdSuccess(jsonObject.optString("key"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        mView.verify_pwdFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * Only status 1 reaches pay_orderSuccess; any other status outside -1 and -2, such as 0, sends
     * the server message to pay_orderFail.
     */
    public void pay_order(Map<String,String>map){
        HttpMethod.getStringInstance().pay_order(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("商城订单支付结果======"+ss);
                    ResJson resJson = JSON.parseObject(ss, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.pay_orderSuccess(resJson.getMsg());
                    } else {
                        mView.pay_orderFail(resJson.getMsg());
                    }
                }
            }
        }, context), map);
    }


    /**
     * Takes no arguments: uid and token are read from the user bean held by HuoQuDiZhi, so that
     * bean has to be set before this runs or the getUid call throws.
     */
    public void getinfo() {
        // TreeMap keeps keys sorted, so token is iterated before uid whatever the insertion order;
        // the map then goes through MapProcessingUtils before it is sent.
        Map<String,String>map=new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        HttpMethod.getStringInstance().getinfo(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                //返回内容是 html 页面时不处理
                if(CacheUtil.panduanshibushihtml(s)){
                    return;
                }
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if(codeBean.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        UserInfoBean userInfoBean=JSON.parseObject(resJson.getData(),UserInfoBean.class);
                        // The raw data string, not the parsed bean, is stored under
                        // userinfoDetails in the USER preferences, and commit writes it
                        // synchronously before the view is told, so code run from getinfoSuccess
                        // can read the new value.
                        SharedPreferences editor=context.getSharedPreferences("USER",Context.MODE_APPEND);
                        SharedPreferences.Editor edits=editor.edit();
                        edits.putString("userinfoDetails",resJson.getData());
                        edits.commit();
                        mView.getinfoSuccess(userInfoBean);
                    }else{
                        mView.getinfoFali(resJson.getMsg());
                    }
                }else {
                    // Unlike the other handlers, a code other than 200 is reported to the view
                    // with a fixed message instead of being dropped.
                    mView.getinfoFali("网络异常");
                }

            }
        },context), MapProcessingUtils.getInstance().getMap(map));
    }



}
