/*
 * Loads a shop's detail data and checks whether a given user is already a friend, forwarding each
 * outcome to DianPuXiangQingCallBack. merchant and verif_friend follow one pattern: send the
 * caller's map via HttpMethod, require envelope code 200, and decrypt the data with AESRandomKey.
 * They then parse a ResJson and pick the callback from its status. The two calls are independent
 * and share nothing beyond the presenter's mView and context.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.DianPuXiangQingCallBack;
import com.syrivel.im.home.bean.DianPuXiangQingBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class DianPuXiangQingPrsenter extends BasePresenter<DianPuXiangQingCallBack> {


    /**
     * 获取店铺详情
     */
    public void merchant(Map<String, String> map) {
        // Uses StringProgressSubscriber, while verif_friend below uses
        // NoStringPorogressSubcxriber.
        HttpMethod.getStringInstance().merchant(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {
                    } else {
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                        } else if (json.getStatus() == 1) {
                            // merchant logs only on status 1, and it logs the inner data rather
                            // than the whole decrypted payload.
                            L.i("获取店铺详情成功======"+json.getData());
                            // The inner data string is parsed a second time into
                            // DianPuXiangQingBean and passed straight to merchantSuccesss.
                            final DianPuXiangQingBean result = JSON.parseObject(json.getData(), DianPuXiangQingBean.class);
                            mView.merchantSuccesss(result);
                        } else {
                            mView.merchantFail(json.getMsg());
                        }
                    }
                }
            }
        }, context), map);
    }

    /**
     * posinn is not sent; it is echoed back with the success result. Unlike the chat presenter's
     * version, this one parses the bean only when the status is 1.
     */
    public void verif_friend(Map<String, String> map, final int posinn) {
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                CodeBean codeBean = JSON.parseObject(data, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======" + decrypt);
                    ResJson json = JSON.parseObject(decrypt, ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {

                    } else if (json.getStatus()==1){
                        final VerifFriendBean verifFriendBean = JSON.parseObject(json.getData(), VerifFriendBean.class);
                            mView.verif_friendSuccess(verifFriendBean, posinn);
                    }else {
                        // Any status other than 1, -1 and -2 reports the server message and drops
                        // posinn.
                        mView.verif_friendFail(json.getMsg());
                    }

                }

            }
        }, context), map);
    }
}
