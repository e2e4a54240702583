/*
 * Presenter that loads the current user's card list for the view mView. card_list builds its own
 * request from the session held by the HuoQuDiZhi singleton, routes it through MapProcessingUtils,
 * and decodes the reply in order: CodeBean code 200, AES decryption of data, ResJson status.
 * Status 1 yields a parsed list of WoDeYinHangKaBean, and other statuses except -1 and -2 yield
 * the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QieHuanZhiFuFangShiCallBack;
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

public class QieHuanZhiFuFangShiPrsenter  extends BasePresenter<QieHuanZhiFuFangShiCallBack> {

    public void card_list(){

        // A TreeMap keeps the keys sorted by name, so uid and token reach MapProcessingUtils in a
        // fixed order regardless of insertion order.
        Map<String, String> map = new TreeMap<>();
        // Requires a logged-in user: getUserBean supplies both uid and token, and these two
        // entries are the whole request.
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());


        HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus()  == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // Decrypts data again just for this log line, placed after the -1/-2 early
                    // return, so replies with those statuses are never logged.
                    L.i("返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans = (ArrayList<WoDeYinHangKaBean>) JSON.parseArray(resJson.getData(), WoDeYinHangKaBean.class);
                        mView.card_listSuccess(woDeYinHangKaBeans);
                    } else {
                        mView.card_listFail(resJson.getMsg());
                    }
                }
            }
        }, context), MapProcessingUtils.getInstance().getMap(map));

    }

}
