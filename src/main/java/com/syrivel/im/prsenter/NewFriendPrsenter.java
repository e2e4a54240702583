/*
 * Presenter that fetches the list of incoming friend requests for the NewFriendCallBack view. The
 * reply goes through CodeBean parsing, AES decryption on code 200 and ResJson parsing; statuses -1
 * and -2 and non-200 codes end with no callback, status 1 delivers the list, and any other status
 * sends the server message to apply_listFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.NewFriendCallBack;
import com.syrivel.im.maillist.bean.NewFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class NewFriendPrsenter extends BasePresenter<NewFriendCallBack> {

    /*好友申请列表查询*/
    public  void apply_list(Map<String , String> map)
    {
        HttpMethod.getStringInstance().apply_list(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("好友申请列表查询结果======"+json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The array is parsed before the status check, so it is built even when the
                    // status later routes to apply_listFail.
                    ArrayList<NewFriendBean> newFriendBeans = (ArrayList<NewFriendBean>) JSON.parseArray(resJson.getData(),NewFriendBean.class);
                    if (resJson.getStatus()==1)
                    {
                        mView.apply_listSuccess(newFriendBeans);
                    }else {
                        mView.apply_listFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

}
