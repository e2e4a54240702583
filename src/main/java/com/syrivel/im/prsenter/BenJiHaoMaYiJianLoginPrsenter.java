package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.BenJiHaoMaYiJianLoginCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;

import java.util.HashMap;
import java.util.Map;

public class BenJiHaoMaYiJianLoginPrsenter extends BasePresenter<BenJiHaoMaYiJianLoginCallBack> {
    public void phonelogin(String mobile) {
        // Only the "phone" key goes into the request map; no token or uid is added here.
        Map<String,String>map=new HashMap<>();
        map.put("phone",mobile);
        StringProgressSubscriber<String> subscriber = new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {

            }
        }, context);
        HttpMethod.getStringInstance().phonelogin(subscriber, map);
    }
}
