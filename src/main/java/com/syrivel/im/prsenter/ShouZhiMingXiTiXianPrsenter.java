/*
 * Fetches wallet records through HttpMethod.walletrecord with the caller's map and delivers them
 * to mView as ZhangDanBean entries. The CodeBean is decrypted only for code 200 and parsed into a
 * ResJson. Status 1 parses the list and calls walletrecordSuccess, -1 and -2 end with no callback,
 * and any other status calls walletrecordFail with the message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShouZhiMingXiTiXianCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.ZhangDanBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ShouZhiMingXiTiXianPrsenter  extends BasePresenter<ShouZhiMingXiTiXianCallBack> {


     public void walletrecord(Map<String,String> map){
          HttpMethod.getStringInstance().walletrecord(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                    // A code other than 200 reaches no callback.
                    if (codeBean.getCode() ==200){
                         ResJson resJson =JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                         if (resJson.getStatus() == -1 ||resJson.getStatus() == -2){
                              return;
                         }
                         // The same data is decrypted again here rather than reusing the earlier
                         // result.
                         L.i("返回结果===="+ AESRandomKey.getInstance().decrypt(codeBean.getData()));
                         if (resJson.getStatus() ==1){
                              ArrayList arrayList=(ArrayList) JSON.parseArray(resJson.getData(),ZhangDanBean.class);
                              mView.walletrecordSuccess(arrayList);
                         }else {
                              mView.walletrecordFail(resJson.getMsg());
                         }
                    }
               }
          },context),map);
     }
}
