/*
 * Runs two friend-related requests, a friend search and a QR-code lookup, and routes each
 * decrypted reply to the inherited mView. Each reply follows the same path: it is parsed as a
 * CodeBean, continues only on code 200, has its data decrypted with the AESRandomKey singleton,
 * has the plaintext logged with L.i, and is then parsed as a ResJson. Status -1 or -2 ends without
 * a view call, status 1 calls the success method, and any other status calls the fail method with
 * msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AddFriendCallBack;
import com.syrivel.im.message.bean.AddFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class AddFriendPrsenter extends BasePresenter<AddFriendCallBack> {
    public void searchFriend(Map<String, String> map){
        HttpMethod.getStringInstance().searchFriend(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    // The decrypted text is kept in a local so the same string can be both logged
                    // and parsed.
                    String data=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======"+data);
                    ResJson resJson=JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        if (resJson.getStatus()==1){
                            // Only on status 1 is the inner data turned into an AddFriendBean; a
                            // failed search passes just msg.
                            AddFriendBean addFriendBean=JSON.parseObject(resJson.getData(),AddFriendBean.class);
                            mView.searchFriendSuccess(addFriendBean);
                        }else {
                            mView.searchFriendFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }


    public void getcode(Map<String, String> map){
        HttpMethod.getStringInstance().getcode(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String data=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("扫描二维码结果======"+data);
                    ResJson resJson=JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        if (resJson.getStatus()==1){
                            // The inner data is handed over as the raw string without further
                            // parsing, so its shape is left to the view to interpret.
                            mView.getcodeSuccess(resJson.getData());
                        }else {
                            mView.getcodeFaile(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
