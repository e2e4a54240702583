/*
 * Fetches one page of goods with optional filters and passes a parsed list of DuoDuoTuiJianBean to
 * the view. The filter arguments are turned into a sorted map, which MapProcessingUtils.getMap
 * handles before the request is sent. The reply envelope is checked for code 200, and its data is
 * AES-decrypted into a ResJson whose status picks the success or failure callback.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.LeiBieLiebiaoCallBack;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LeiBieLiebiaoPrsenter extends BasePresenter<LeiBieLiebiaoCallBack> {
    /**
     * -1 for type_id or sotr, or a null or empty name, means that key is left out of the request.
     * For example, goods(2, -1, "", 3) sends only limit=10, page=2 and sotr=3, kept in key order
     * by the TreeMap.
     */
    public void goods(int page,int type_id,String name,int sotr){
        Map<String,String> map=new TreeMap<>();
        if (type_id!=-1)
            map.put("type_id",type_id+"");
        if (!TextUtils.isEmpty(name))
            map.put("name",name);
        if (sotr!=-1)
            map.put("sotr",sotr+"");
        map.put("page",page+"");
        // Page size is fixed at 10 items per request, whatever the caller wants.
        map.put("limit","10");
        HttpMethod.getStringInstance().goods(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String data=codeBean.getData();
                    String decrypt = AESRandomKey.getInstance().decrypt(data);
                    ResJson resJson=JSON.parseObject(decrypt,ResJson.class);
                    // Statuses -1 and -2, like envelope codes other than 200, end here with no
                    // view callback.
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        L.i("商品列表搜索结果====="+resJson.getData());
                        // The list is parsed before the status test. Only status 1 hands it to
                        // goodsSuccess; other statuses report just the message.
                        ArrayList<DuoDuoTuiJianBean> duoDuoTuiJianBeans = (ArrayList<DuoDuoTuiJianBean>) JSON.parseArray(resJson.getData(), DuoDuoTuiJianBean.class);
                        if (resJson.getStatus()==1){
                            mView.goodsSuccess(duoDuoTuiJianBeans);
                        }else{
                            mView.goodsFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }
}
