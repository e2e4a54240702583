/*
 * Posts the uid and token from HuoQuDiZhi's user bean to the pay_wallet endpoint and reports the
 * outcome to the WalletOpeningShuoMingCallBack view. The reply is parsed as a CodeBean and
 * decrypted with AESRandomKey only for code 200. Its ResJson status then decides the callback: 1
 * calls pay_walletSuccess, -1 and -2 return silently, and any other status calls pay_walletFail
 * with the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WalletOpeningShuoMingCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

/**
 * 钱包开通-开通-说明
 */

public class WalletOpeningShuoMingPrsenter extends BasePresenter<WalletOpeningShuoMingCallBack> {
    /**
     * 钱包开通
     *
     */
    public void pay_wallet() {
        Map<String, String> params_map = new TreeMap<String, String>();
        params_map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        params_map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

        // Uses NoStringPorogressSubcxriber where the other presenters use
        // StringProgressSubscriber; a reply whose code is not 200 produces no callback at all.
        HttpMethod.getStringInstance().pay_wallet(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {
                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(bean.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("返回结果====" + AESRandomKey.getInstance().decrypt(bean.getData()));
                    if (resJson.getStatus() == 1) {
                        mView.pay_walletSuccess(resJson.getMsg());

                    } else {
                        mView.pay_walletFail(resJson.getMsg());
                    }
                }

            }

        }, context), MapProcessingUtils.getInstance().getMap(params_map));
    }
}
