/*
 * Makes two requests for the current user. Each builds its own sorted map of uid and token from
 * HuoQuDiZhi's user bean and passes it through MapProcessingUtils.getMap. getinfo parses the
 * result into a UserInfoBean, saves the raw data string in the SharedPreferences file USER under
 * userinfoDetails, and then calls mView. card_list delivers a list of WoDeYinHangKaBean. Both
 * carry a caller-supplied type through to their success callback untouched.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TheWalletCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.CacheUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class TheWalletPrsenter extends BasePresenter<TheWalletCallBack> {


     public void getinfo(final int type){
          // A TreeMap keeps its keys sorted, so token comes before uid whatever the put order, and
          // getMap receives the entries in that order.
          Map<String ,String > map=new TreeMap<>();
          // Both values are read from HuoQuDiZhi.getInstance().getUserBean() at call time, so the
          // request uses whatever user is stored at that moment.
          map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
          map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
          HttpMethod.getStringInstance().getinfo(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    // When CacheUtil.panduanshibushihtml returns true for the body, the handler
                    // does nothing at all, not even the failure callback.
                    if (!CacheUtil.panduanshibushihtml(t)){
                         CodeBean codeBean=JSON.parseObject(t,CodeBean.class);
                         if (codeBean.getCode() ==200){
                              ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                              if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                                   return;
                              }
                              if (resJson.getStatus() ==1){
                                   UserInfoBean userInfoBean= JSON.parseObject(resJson.getData(),UserInfoBean.class);
                                   // The decrypted data string, not the parsed bean, is what gets
                                   // stored, so a later reader of userinfoDetails must parse it
                                   // again.
                                   SharedPreferences.Editor edit= context.getSharedPreferences("USER",Context.MODE_APPEND).edit();
                                   edit.putString("userinfoDetails",resJson.getData());
                                   // commit writes synchronously, so the stored copy is in place
                                   // before getinfoSuccess runs.
                                   edit.commit();
                                   mView.getinfoSuccess(userInfoBean,type);
                              }else {
                                   mView.getinfoFali(resJson.getMsg());
                              }
                         }else {
                              // Here a non-200 code is reported with a fixed literal message,
                              // whereas card_list below stays silent in that case.
                              mView.getinfoFali("网络异常");
                         }
                    }
               }
          },context),MapProcessingUtils.getInstance().getMap(map));
     }


     /**
      * type is not sent; it is echoed back to the success callback, for example type 2 in gives
      * card_listSuccess(list, 2).
      */
     public void card_list(final int type){

          Map<String ,String > map=new TreeMap<>();
          map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
          map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());

          HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    // There is no CacheUtil check here, so every response is parsed as a CodeBean
                    // directly.
                    CodeBean codeBean=JSON.parseObject(t,CodeBean.class);
                    if (codeBean.getCode() ==200){
                         ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                         if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                              return;
                         }
                         if (resJson.getStatus() ==1){
                              ArrayList arrayList= (ArrayList) JSON.parseArray(resJson.getData(),WoDeYinHangKaBean.class);
                              mView.card_listSuccess(arrayList,type);
                         }else {
                              mView.card_listFail(resJson.getMsg());
                         }
                    }
               }
          },context),MapProcessingUtils.getInstance().getMap(map));

     }
}
