/*
 * Verifies the payment password, sends a red packet, and loads the user's balance and profile,
 * reporting each result to a DaShangFaHongBaoHuoZhiFuMiMaCallBack view. verify_pwd and financered
 * take the caller's map and use StringProgressSubscriber. getinfo builds a sorted map from
 * HuoQuDiZhi's current uid and token, runs it through MapProcessingUtils.getMap and uses
 * NoStringPorogressSubcxriber. All three decrypt data with AESRandomKey after a code 200 and stop
 * silently on status -1 or -2. On success getinfo also stores the raw data JSON in the USER shared
 * preferences under userinfoDetails before notifying the view.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DaShangFaHongBaoHuoZhiFuMiMaCallBack;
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

public class DaShangFaHongBaoHuoZhiFuMiMaPrsenter extends BasePresenter<DaShangFaHongBaoHuoZhiFuMiMaCallBack> {

    /**
     * 验证支付密码
     * @param map
     */
    public void verify_pwd(Map<String,String> map){
        // Same flow as ChongZhiShuRuZhiFuMiMaPrsenter.verify_pwd but with no extra argument, so
        // the view receives only the key field. If data is not a JSON object, the exception is
        // printed and no callback runs.
        HttpMethod.getStringInstance().verify_pwd(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    String result=AESRandomKey.getInstance().decrypt(postResult.getData());
                    // the decrypted result carries the payment key, so it is not logged
                    L.i("验证支付密码结果======");
                    ResJson resJson = JSON.parseObject(result, ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        try {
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
     * 发送红包
     * @param map
     */
    public void financered(Map<String,String> map){
        HttpMethod.getStringInstance().financered(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    String result= AESRandomKey.getInstance().decrypt(postResult.getData());
                    L.i("发送红包结果======"+result);
                    ResJson resJson= JSON.parseObject(result,ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        // On success the view gets the raw data string, unparsed; on failure it
                        // gets msg.
                        mView.financeredSuccess(resJson.getData());
                    }else{
                        mView.financeredFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
    /**
     *
     * 查询余额用户基本信息接口
     */
    public void getinfo(){
        Map<String ,String> map=new TreeMap<>();
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        HttpMethod.getStringInstance().getinfo(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
               // The body is handled only when CacheUtil.panduanshibushihtml returns false;
               // otherwise the callback ends with no view call.
               if(!CacheUtil.panduanshibushihtml(s)){
                   CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                   if(postResult.getCode()==200){
                       ResJson resJson= JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()),ResJson.class);
                       if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                           return;
                       }
                       if(resJson.getStatus()==1){
                           UserInfoBean userInfoBean=JSON.parseObject(resJson.getData(),UserInfoBean.class);
                           // Context.MODE_APPEND is passed as the file mode of the USER
                           // preferences. Each success overwrites the userinfoDetails key with the
                           // latest data JSON.
                           SharedPreferences sharedPreferences=context.getSharedPreferences("USER",Context.MODE_APPEND);
                           SharedPreferences.Editor editor=sharedPreferences.edit();
                           editor.putString("userinfoDetails",resJson.getData());
                           // commit writes synchronously before getinfoSuccess runs, so the stored
                           // JSON is already in place when the view is notified.
                           editor.commit();
                           mView.getinfoSuccess(userInfoBean);
                       }else{
                           mView.getinfoFali(resJson.getMsg());
                       }
                   }else{
                       // Only getinfo reports a non-200 code to the view, with a fixed
                       // network-error message; the other methods in this class return silently in
                       // that case.
                       mView.getinfoFali("网络异常");
                   }
               }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }
}
