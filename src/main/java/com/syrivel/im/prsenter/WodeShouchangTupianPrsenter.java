/*
 * Lists and deletes the user's saved collection items. Both methods send their map through
 * HttpMethod.getStringInstance() inside a StringProgressSubscriber built with the inherited
 * context, then parse the reply as CodeBean. Only code 200 is handled: the data field is decrypted
 * with the AESRandomKey singleton and parsed as ResJson. Status -1 or -2 ends handling silently,
 * status 1 calls the success method on mView, and other statuses call the fail method with the
 * server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WodeShouchangTupianCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的收藏
 */

public class WodeShouchangTupianPrsenter extends BasePresenter<WodeShouchangTupianCallBack> {

  /**
   * Fetches the collection list; map is forwarded unchanged as the request body.
   */
  public void getCollection(Map<String, String> map) {
    HttpMethod.getStringInstance()
        .getCollection(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
          @Override public void onNext(String t) {
            CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
            if (codeBean.getCode() == 200) {
              ResJson json =
                  JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),
                      ResJson.class);
              if (json.getStatus() == -1||json.getStatus()==-2) {
                return;
              }
              // The log line decrypts the data field a second time rather than reusing the
              // plaintext parsed above, and it runs only after the -1/-2 check has passed.
              L.i("查看收藏返回结果====" + AESRandomKey.getInstance().decrypt(codeBean.getData())
               );
              if (json.getStatus()==1) {
                // Data is parsed as an array of WoDeShouChangBean and cast to ArrayList for the
                // success callback.
                ArrayList<WoDeShouChangBean> consumptionrecordlist = (ArrayList<WoDeShouChangBean>) JSON.parseArray(json.getData(), WoDeShouChangBean.class);
                mView.getCollectionSuccess(consumptionrecordlist);
              } else {
               mView.getCollectionFail(json.getMsg());
              }
            }
          }
        }, context), map);
  }

  /**
   * Deletes collection items named in map; success reports only the server message, so the view
   * must refresh or remove entries itself.
   */
  public void delcollection(Map<String, String> map) {
    HttpMethod.getStringInstance().delcollection(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
      @Override public void onNext(String t) {
        CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
        if (codeBean.getCode() == 200) {
          String res=AESRandomKey.getInstance().decrypt(codeBean.getData());
          // Logged before the status check, so -1 and -2 replies still appear in the log.
          L.i("删除收藏结果======"+res);
          ResJson json = JSON.parseObject(res, ResJson.class);
          if (json.getStatus() == -1||json.getStatus()==-2) {
            return;
          }
          if (json.getStatus()==1) {
            mView.delcollectionSuccess(json.getMsg());
          } else {
            mView.delcollectionFail(json.getMsg());
          }
        }
      }
    },context),map);
  }

}
