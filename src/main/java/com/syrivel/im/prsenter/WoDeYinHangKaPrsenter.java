/*
 * Fetches card_list for the user stored in HuoQuDiZhi and calls relievecard to unbind one card,
 * both through the instance from HttpMethod.getStringInstance(). card_list builds its own uid and
 * token parameters, while relievecard takes caller-built parameters plus a list position. Each
 * reply's CodeBean data is decrypted with AESRandomKey into a ResJson whose status picks the view
 * callback, with -1 and -2 ignored.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoDeYinHangKaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WoDeYinHangKaPrsenter extends BasePresenter<WoDeYinHangKaCallBack> {


    public void card_list() {
        // A TreeMap keeps keys sorted, so iteration yields token before uid.
        Map<String,String> map = new TreeMap<>();
        // getUserBean() is dereferenced directly, so a user bean must already be held by
        // HuoQuDiZhi before this runs.
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The built map passes through MapProcessingUtils.getMap before it is sent, rather than
        // going out as built.
        HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String strJson) {
                        CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);
                        // Non-200 replies are dropped without a view callback.
                        if (bean.getCode()==200){
                            ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                            if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                                return;
                            }
                            L.i("返回结果===="+AESRandomKey.getInstance().decrypt(bean.getData()));
                            if (resJson.getStatus() == 1) {
                                // Status 1 data is a JSON array, one WoDeYinHangKaBean per
                                // element.
                                ArrayList<WoDeYinHangKaBean> list = (ArrayList<WoDeYinHangKaBean>) JSON.parseArray(resJson.getData(),WoDeYinHangKaBean.class);
                                mView.card_listSuccess(list);
                            }else{
                                mView.card_listFail(resJson.getMsg());
                            }
                        }

                    }

                },context), MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * position is never sent; it is only echoed back to relievecardSuccess.
     */
    public void relievecard(Map<String,String> params,int position) {
        HttpMethod.getStringInstance().relievecard(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String strJson) {
                        CodeBean bean =  JSON.parseObject(strJson, CodeBean.class);
                        // This handler exits early on a non-200 code instead of nesting; the
                        // outcome matches card_list, with no view callback.
                        if (bean.getCode()!=200){
                            return;
                        }
                        ResJson resJson =  JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                        if (resJson.getStatus()==-1||resJson.getStatus()==-2){
                            return;
                        }
                        L.i("解绑银行卡返回结果===="+resJson.getData());
                        if (resJson.getStatus() == 1) {
                            // Success forwards the server message along with the untouched
                            // position.
                            mView.relievecardSuccess(resJson.getMsg(),position);
                        }else{
                            mView.relievecardFail(resJson.getMsg());
                        }

                    }

                },context),params);
    }
}
