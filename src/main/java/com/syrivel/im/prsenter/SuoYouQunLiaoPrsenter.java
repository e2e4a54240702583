/*
 * Requests a list through HttpMethod.my_group with the caller's map and delivers it to mView as
 * WoDeQunLiaoBean entries. The response is parsed as a CodeBean, and only for code 200 is it
 * decrypted and parsed into a ResJson. Status 1 calls my_groupSuccess, -1 and -2 return with no
 * callback, and any other status calls my_groupFail with the message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.SuoYouQunLiaoCallBack;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class SuoYouQunLiaoPrsenter extends BasePresenter<SuoYouQunLiaoCallBack> {


     public void my_group(Map<String, String> map) {
          HttpMethod.getStringInstance().my_group(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
               @Override
               public void onNext(String t) {
                    CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                    if (codeBean.getCode() == 200) {
                         String result = AESRandomKey.getInstance().decrypt(codeBean.getData());
                         L.i("通讯录查询结果结果======" + result);
                         ResJson resJson = JSON.parseObject(result, ResJson.class);
                         if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                              return;
                         }
                         // Unlike the other lists in this package this one is typed, but it is
                         // still parsed before the status check, so it is built for every status
                         // except -1 and -2 even though only status 1 passes it on.
                         ArrayList<WoDeQunLiaoBean> arrayList = (ArrayList<WoDeQunLiaoBean>) JSON.parseArray(resJson.getData(), WoDeQunLiaoBean.class);
                         if (resJson.getStatus() == 1) {
                              mView.my_groupSuccess(arrayList);
                         } else {
                              mView.my_groupFail(resJson.getMsg());
                         }
                    }
               }
          }, context), map);
     }
}
