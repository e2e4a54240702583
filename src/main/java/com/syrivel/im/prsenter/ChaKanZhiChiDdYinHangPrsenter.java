/*
 * Fetches a list of XuanzeyinhangdialogBean entries with the caller's map via the getbank request
 * and gives the view either that list or the server's message. The envelope code must equal 200
 * before the data is AES-decrypted and parsed as a ResJson.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChaKanZhiChiDdYinHangCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ChaKanZhiChiDdYinHangPrsenter extends BasePresenter<ChaKanZhiChiDdYinHangCallBack> {
    public void getbank(Map<String, String> map) {
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else{
                      // Statuses -1 and -2 have already stopped before this check. Status 1 parses
                      // the data field as a JSON array for getbankSuccesss, and any other status
                      // sends the message to getbankFail.
                      if(resJson.getStatus()==1){
                          L.i("银行列表==========" +resJson.getData());
                          // The cast assumes that the List fastjson's parseArray returns is an
                          // ArrayList.
                          ArrayList<XuanzeyinhangdialogBean> xuanzeyinhangdialogBeans = (ArrayList<XuanzeyinhangdialogBean>) JSON.parseArray(resJson.getData(),XuanzeyinhangdialogBean.class);
                          mView.getbankSuccesss(xuanzeyinhangdialogBeans);
                      }else{
                          mView.getbankFail(resJson.getMsg());
                      }

                    }


                }


            }
        }, context);
        HttpMethod.getStringInstance().getbank(subscriber, map);
    }
}
