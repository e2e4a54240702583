/*
 * Loads the purchased-order list and checks friendship for the refund view, with the same request
 * and reply handling as the order presenter beside it. Each call sends bodyMap through
 * HttpMethod.getStringInstance() and parses the reply as CodeBean; on code 200 the data field is
 * decrypted and parsed as ResJson. Status -1 or -2 ends handling silently, status 1 reaches the
 * success callback on mView, and other statuses reach the fail callback.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoMaiDaoDeTuiKuanCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds no state; the view type WoMaiDaoDeTuiKuanCallBack must provide the buyorder and
 * verif_friend success and fail methods called below.
 */
public class WoMaiDaoDeTuiKuanPrsenter extends BasePresenter<WoMaiDaoDeTuiKuanCallBack>{

    /**
     * 我买到的订单全部查询
     */
    public void buyorder(Map<String, String> bodyMap) {
        // Requests the order list; the filter that picks out refund orders, if any, travels inside
        // bodyMap, which is passed unchanged.
        HttpMethod.getStringInstance().buyorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                // An empty reply is reported through buyorderFail with a fixed message instead of
                // being parsed.
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    // Non-200 replies pass the undecrypted data field straight to buyorderFail.
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() ==1 ){
                            L.i("我买到的订单全部查询结果========="+ json.getData());
                            // The parsed List is cast to ArrayList; if parseArray returned another
                            // List type this line would throw.
                            ArrayList<WoMaiDaoDeBean> referenceerList = (ArrayList<WoMaiDaoDeBean>) JSON.parseArray(json.getData(),WoMaiDaoDeBean.class);
                            mView.buyorderSuccess(referenceerList);
                        }else {
                            mView.buyorderFail(json.getMsg());
                        }
                    }else {
                        mView.buyorderFail(codeBean.getData());
                    }
                }else{
                    mView.buyorderFail("请求超时");
                }

            }
        }, context), bodyMap);
    }

    /**
     * 判断是否是好友
     */
    public void verif_friend(Map<String,String> bodyMap,final int posinn) {
        // Friendship check whose posinn is captured and returned with the result so the view can
        // match it to a row.
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                // Only code 200 is handled; other codes end without any view callback.
                if (codeBean.getCode()==200){
                    String res=  AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======"+res);
                    ResJson json=JSON.parseObject(res,ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {
                        return;
                    }
                    if (json.getStatus()==1){
                        VerifFriendBean verifFriendBean= JSON.parseObject(json.getData(),VerifFriendBean.class);
                        mView.verif_friendSuccess(verifFriendBean,posinn);
                    }else {
                        mView.verif_friendFail(json.getMsg());
                    }
                }
            }
        },context),bodyMap);
    }
}
