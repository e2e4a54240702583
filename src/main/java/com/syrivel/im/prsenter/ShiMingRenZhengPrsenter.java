/*
 * Submits the caller's map through HttpMethod.verified and reports the outcome to mView. The
 * response string is parsed as a CodeBean; only code 200 goes on, and its data is decrypted and
 * parsed in one step into a ResJson. Status 1 calls verifiedSuccess, -1 and -2 return with no
 * callback, and any other status calls verifiedFail; both callbacks receive the server message
 * rather than any data field.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShiMingRenZhengCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class ShiMingRenZhengPrsenter extends BasePresenter<ShiMingRenZhengCallBack> {

     public void verified(Map<String,String> map){
          HttpMethod.getStringInstance().verified(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                    // A code other than 200 skips every callback.
                    if (codeBean.getCode() ==200){
                         ResJson resJson= JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()) ,ResJson.class);
                         if (resJson.getStatus() ==-1 || resJson.getStatus() ==-2){
                              return;
                         }
                         if (resJson.getStatus() ==1){
                               mView.verifiedSuccess(resJson.getMsg());
                         }else {
                             mView.verifiedFail(resJson.getMsg());
                         }
                    }
               }
          },context),map);
     }
}
