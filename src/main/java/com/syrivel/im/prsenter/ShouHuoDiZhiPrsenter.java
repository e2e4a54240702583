/*
 * Loads a list of ShouHuoDiZhiBean through HttpMethod.useraddress with the caller's map and
 * reports it to mView. Every outcome except status -1 and -2 reaches a callback: success on status
 * 1, or failure carrying the ResJson message, the undecrypted CodeBean data, or a fixed literal
 * for an empty body.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShouHuoDiZhiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ShouHuoDiZhiPrsenter extends BasePresenter<ShouHuoDiZhiCallBack> {

     public void useraddress(Map<String ,String> map){
          // The listener is raw rather than typed as String, so onNext receives an Object and
          // converts it with toString before each use.
          HttpMethod.getStringInstance().useraddress(new StringProgressSubscriber(new SubscriberOnNextListener() {
               @Override
               public void onNext(Object t) {
                    // An empty response body goes straight to useraddressFail with a fixed literal
                    // message instead of being parsed.
                    if (!TextUtils.isEmpty(t.toString())){
                        CodeBean codeBean= JSON.parseObject(t.toString(),CodeBean.class);
                        if (codeBean.getCode() ==200){
                            String result= AESRandomKey.getInstance().decrypt(codeBean.getData());
                            ResJson resJson=JSON.parseObject(result,ResJson.class);
                             if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                                  return;
                             }
                            if ( resJson.getStatus() ==1){
                                L.i("收货地址列表结果========="+resJson.getData());
                                ArrayList arrayList=( ArrayList)JSON.parseArray(resJson.getData(),ShouHuoDiZhiBean.class);
                                mView.useraddressSuccess(arrayList);
                            }else {
                                mView.useraddressFail(resJson.getMsg());
                            }
                        }else {
                             // For a code other than 200 the CodeBean data is passed to the view
                             // as-is, without decryption, as the failure message.
                             mView.useraddressFail(codeBean.getData());
                        }
                    }else {
                         mView.useraddressFail("请求超时");
                    }
               }
          },context),map);
     }
}
