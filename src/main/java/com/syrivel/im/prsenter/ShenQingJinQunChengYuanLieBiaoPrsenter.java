/*
 * Sends two requests through HttpMethod and reports the outcome to mView. group_apply_list fetches
 * a list of ShenQingJinQunChengYuanLieBiaoBean entries, and group_apply_verify submits one
 * decision. Both handlers follow the same chain. The raw string is parsed into a CodeBean, its
 * data is decrypted with AESRandomKey only when the code is 200, and the plaintext is parsed into
 * a ResJson whose status picks the callback: status 1 leads to success, -1 and -2 end silently,
 * and any other status passes the message to the failure callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShenQingJinQunChengYuanLieBiaoCallBack;
import com.syrivel.im.message.bean.ShenQingJinQunChengYuanLieBiaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ShenQingJinQunChengYuanLieBiaoPrsenter extends BasePresenter<ShenQingJinQunChengYuanLieBiaoCallBack> {

     /**
      * The caller builds the whole request map and it is passed on unchanged; a code other than
      * 200 reaches no callback at all.
      */
     public  void group_apply_list(Map<String, String> map){
          HttpMethod.getStringInstance().group_apply_list(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                    if (codeBean.getCode() ==200){
                         String result= AESRandomKey.getInstance().decrypt(codeBean.getData());
                         L.i("群申请验证列表结果======"+result);
                         ResJson resJson= JSON.parseObject(result,ResJson.class);
                         // Statuses -1 and -2 return before any callback, so the view hears
                         // nothing for them; for example status -2 stops here while status 0 goes
                         // on to group_apply_listFali.
                         if (resJson.getStatus() ==-1|| resJson.getStatus() ==-2){
                              return;
                         }
                         // The data is parsed into the list before the status is tested, so this
                         // runs for every status except -1 and -2, but only status 1 hands the
                         // list to the view.
                         ArrayList arrayList= (ArrayList) JSON.parseArray(resJson.getData(),ShenQingJinQunChengYuanLieBiaoBean.class);
                         if (resJson.getStatus() ==1){
                               mView.group_apply_listSuccess(arrayList);
                         }else {
                             mView.group_apply_listFali(resJson.getMsg());
                         }
                    }
               }
          },context),map);
     }

     /**
      * status and position are not sent; they are captured by the handler and echoed back
      * unchanged on success, e.g. position 3 in gives group_apply_verifySuccess(status, 3).
      */
     public void group_apply_verify(Map<String, String> map, final int status, final int position){
          HttpMethod.getStringInstance().group_apply_verify(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                    if (codeBean.getCode() ==200){
                         String result= AESRandomKey.getInstance().decrypt(codeBean.getData());
                         L.i("群申请验证列表结果======"+result);
                         ResJson resJson= JSON.parseObject(result,ResJson.class);
                         if (resJson.getStatus() ==-1|| resJson.getStatus() ==-2){
                              return;
                         }
                         if (resJson.getStatus() ==1){
                              mView.group_apply_verifySuccess(status,position);
                         }else {
                              mView.group_apply_verifyFali(resJson.getMsg());
                         }
                    }
               }
          },context),map);
     }
}
