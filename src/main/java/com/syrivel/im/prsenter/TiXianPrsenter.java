/*
 * Drives three requests for a withdrawal screen: the card list, the withdrawal itself and the
 * amount configuration. Each method posts a parameter map through HttpMethod's string client and
 * unwraps two layers: a CodeBean envelope, then AES-decrypted data parsed as ResJson. Only status
 * 1 reaches a success callback on mView. Statuses -1 and -2 end silently, and any other status
 * goes to the matching fail callback with msg. card_list builds its own signed map from the stored
 * user, while withdraw and getamount send the caller's map as given.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.TiXianCallBack;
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

public class TiXianPrsenter extends BasePresenter<TiXianCallBack> {
    /**
     * Requires HuoQuDiZhi to hold a user bean, since uid and token are read from it before any
     * request is made.
     */
    public void card_list(){
        // The TreeMap keeps its keys sorted, so token comes before uid whatever the insertion
        // order. MapProcessingUtils.getMap then turns them into the map that is actually sent.
        Map<String, String> map1 = new TreeMap<>();
        map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // card_list and withdraw use NoStringPorogressSubcxriber, where getamount uses
        // StringProgressSubscriber.
        HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // A non-200 code ends here with no callback.
                if (codeBean.getCode() == 200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                    if (resJson.getStatus()==-2||resJson.getStatus() ==-1){
                        return;
                    }
                    L.i("获取银行卡列表返回结果===="+resJson.getData());
                    if (resJson.getStatus() ==1){
                        // Parsed only on status 1, and the list keeps the order of the JSON array.
                        ArrayList<ChongZhiXuanZheYingHangKaBean> list = (ArrayList<ChongZhiXuanZheYingHangKaBean>) JSON.parseArray(resJson.getData(),ChongZhiXuanZheYingHangKaBean.class);
                        mView.card_listSuccess(list);
                    }else {
                        mView.card_listFail(resJson.getMsg());
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map1));
    }

    public void withdraw(Map<String, String> map){
        HttpMethod.getStringInstance().withdraw(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                // data is decrypted only when the outer response carries code 200.
                if (codeBean.getCode() != 200){
                    return;
                }
                ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),ResJson.class);
                // As with the envelope check, -1 and -2 produce no callback.
                if (resJson.getStatus() == -1 || resJson.getStatus() == -2){
                    return;
                }
                // Decrypts data again, just for logging.
                L.i("提现结果===="+AESRandomKey.getInstance().decrypt(codeBean.getData()));
                if (resJson.getStatus()==1){
                    // Success passes msg rather than data, so the view receives the server's
                    // message text.
                    mView.withdrawSuccess(resJson.getMsg());
                }else {
                    mView.withdrawFail(resJson.getMsg());
                }

            }
        },context),map);
    }

    public void getamount(Map<String,String> map){
        HttpMethod.getStringInstance().getamount(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode() == 200){
                    // Decrypted once and reused for both the log and the parse.
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("获取金额配置结果======"+data);
                    ResJson resJson = JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2){
                        return;
                    }

                    if (resJson.getStatus() == 1){
                        // On status 1, data is a single JSON object mapped to GetamountBean, not a
                        // list.
                        GetamountBean getamountBean = JSON.parseObject(resJson.getData(),GetamountBean.class);
                        mView.getamountSuccess(getamountBean);
                    }else {
                        mView.getamountFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
