/*
 * Loads the user's bank cards, submits a recharge and fetches the amount configuration, reporting
 * each result to a ChongZhiCallBack view. card_list builds its own request from the uid and token
 * of HuoQuDiZhi's current user and runs it through MapProcessingUtils.getMap. recharge and
 * getamount send the caller's map unchanged, so any preparation of those maps is up to the caller.
 * card_list and recharge use NoStringPorogressSubcxriber, and getamount uses
 * StringProgressSubscriber. Every response acts only on code 200, decrypts data with AESRandomKey
 * and parses ResJson, then drops status -1 and -2 silently, treats 1 as success and any other
 * status as failure.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChongZhiCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ChongZhiPrsenter extends BasePresenter<ChongZhiCallBack> {

    public void card_list(){
        // A TreeMap keeps the keys sorted whatever the insertion order (token before uid), so the
        // map handed to getMap always iterates in the same order.
        Map<String,String> map=new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    // Decryption and parsing happen in one expression, so the log below shows only
                    // the data field, not the whole decrypted body.
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()), ResJson.class);
                    // This return comes before the log, so a -1 or -2 response leaves no log line
                    // and makes no view call.
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    L.i("获取银行卡列表返回结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        // On status 1, data is read as a JSON array of card beans and the list is
                        // handed to card_listSuccess as parsed.
                        ArrayList<ChongZhiXuanZheYingHangKaBean> mDatas= (ArrayList<ChongZhiXuanZheYingHangKaBean>) JSON.parseArray(resJson.getData(),ChongZhiXuanZheYingHangKaBean.class);
                        mView.card_listSuccess(mDatas);
                    }else{
                        mView.card_listFail(resJson.getMsg());
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * 充值
     * @param map
     */
    public void recharge(Map<String,String> map){
        HttpMethod.getStringInstance().recharge(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 | resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("充值接口返回结果====" + resJson.getData());
                    if (resJson.getStatus() == 1) {
                       // Only msg reaches the view on both branches; the data of a recharge
                       // response is logged but not forwarded.
                       mView.rechargeSuccess(resJson.getMsg());
                    } else {
                        mView.rechargeFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * 获取金额配置
     * @param map
     */
    public void getamount(Map<String,String> map){
        HttpMethod.getStringInstance().getamount(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    String result= AESRandomKey.getInstance().decrypt(postResult.getData());
                    L.i("获取金额配置结果======"+result);
                    ResJson resJson= JSON.parseObject(result,ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        // getamount logs the whole decrypted body before checking status, and it
                        // parses data as a single GetamountBean object rather than as a list.
                        GetamountBean getamountBean=JSON.parseObject(resJson.getData(),GetamountBean.class);
                        mView.getamountSuccess(getamountBean);
                    }else{
                        mView.getamountFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
