/*
 * Two entry points, category and categoryS, both call the same category endpoint of HttpMethod's
 * string instance with the caller's params. Both unpack the reply identically: CodeBean envelope,
 * code 200 gate, AESRandomKey decryption, then ResJson with -1 and -2 ignored. They differ only in
 * how the decrypted data is read. category parses ZhuFenLeiBean entries and reports through
 * categorySuccesss or categoryFail. categoryS parses ZiFenLeiBean entries and reports through
 * categorySSuccesss or categorySFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XuanZheShangPIngFenLeiCallBack;
import com.syrivel.im.home.bean.ZhuFenLeiBean;
import com.syrivel.im.home.bean.ZiFenLeiBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择商品分类
 */

public class XuanZheShangPIngFenLeiPrsenter extends BasePresenter<XuanZheShangPIngFenLeiCallBack> {


    /**
     * The caller chooses which bean shape comes back by choosing this method or categoryS, since
     * the request itself is the same.
     */
    public void category(Map<String, String> params) {
        HttpMethod.getStringInstance().category(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        // This runs after the -1/-2 test, so only ResJson's data field, not the
                        // whole decrypted text, is passed to L.i.
                        L.i("获取商品类型==================" + resJson.getData());
                        if (resJson.getStatus() == 1) {
                            // Status 1 only: the data field is read as a JSON array of
                            // ZhuFenLeiBean.
                            ArrayList<ZhuFenLeiBean> zhuFenLeiBeans = (ArrayList<ZhuFenLeiBean>) JSON.parseArray(resJson.getData(), ZhuFenLeiBean.class);
                            mView.categorySuccesss(zhuFenLeiBeans);
                        } else {
                            mView.categoryFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }

    /**
     * This has the same endpoint and envelope handling as category; only the parsed element type
     * and the callback pair differ, so the two results never reach the same view method.
     */
    public void categoryS(Map<String, String> params) {
        HttpMethod.getStringInstance().category(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                CodeBean codeBean = JSON.parseObject(o, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                    } else {
                        L.i("获取商品类型==================" + resJson.getData());
                        if (resJson.getStatus() == 1) {
                            // The same data text is read here as ZiFenLeiBean entries instead of
                            // ZhuFenLeiBean.
                            ArrayList<ZiFenLeiBean> ziFenLeiBeans = (ArrayList<ZiFenLeiBean>) JSON.parseArray(resJson.getData(), ZiFenLeiBean.class);
                            mView.categorySSuccesss(ziFenLeiBeans);
                        } else {
                            mView.categorySFail(resJson.getMsg());
                        }
                    }
                }
            }
        }, context), params);
    }
}
