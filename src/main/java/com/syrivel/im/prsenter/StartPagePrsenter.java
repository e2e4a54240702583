/*
 * Runs two requests that take no arguments. getHostIP asks HttpMethods for a host string and
 * passes the trimmed response to mView, or passes the error text if the request fails. areas
 * fetches area data through HttpMethod, and on status 1 stores it with SPUtilsT instead of calling
 * the view, so its only result is the stored JSON.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.StartPageCallBack;
import com.syrivel.im.message.bean.AreasEntity;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.SPUtilsT;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class StartPagePrsenter extends BasePresenter<StartPageCallBack> {

     public void getHostIP(){
          // This request goes through HttpMethods, not HttpMethod, and its body is neither parsed
          // as a CodeBean nor decrypted; the whole response, trimmed of surrounding whitespace, is
          // the result.
          HttpMethods.getStringInstance().getHostIP(new NoStringPorogressSubcxriber(new SubscriberOnNextListener() {
               @Override
               public void onNext(Object t) {
                    L.i("返回结果====="+t.toString());
                     mView.getHostIPSuccess(t.toString().trim());
               }
          },context){
               // onError is overridden on the subscriber itself: super.onError runs first, then
               // the Throwable's toString text reaches the view only if mView is not null, a check
               // onNext does not make.
               @Override
               public void onError(Throwable e) {
                    super.onError(e);
                    if (mView != null) {
                         mView.getHostIPFail(e.toString());
                    }
               }
          });

     }

     //初始化地区数据
     public void areas(){
          // The map holds one key, code, with an empty value, and it goes through
          // MapProcessingUtils.getMap before sending.
          Map<String,String> map=new TreeMap<>();
          map.put("code","");
          HttpMethod.getStringInstance().getAreas(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                    if (codeBean.getCode() ==200){
                        ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                        if (resJson.getStatus() ==-1||resJson.getStatus() ==-2){
                             return;
                        }
                        if (resJson.getStatus() ==1 ){
                             L.i("地区地址=============="+resJson.getData());
                             ArrayList arrayList= (ArrayList) JSON.parseArray(resJson.getData(),AreasEntity.class);
                             // The list parsed by fastjson is turned back into JSON with Gson and
                             // stored via SPUtilsT.putareas; no branch of this handler calls
                             // mView, and a failure status or non-200 code writes nothing.
                             SPUtilsT.putareas(context,new Gson().toJson(arrayList));
                        }
                    }
               }
          },context),MapProcessingUtils.getInstance().getMap(map));
     }
}
