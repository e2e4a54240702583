/*
 * Presenter that sends a friend request and reports the outcome to the MingPianXiangQingCallBack
 * view. The reply goes through the CodeBean, AES decryption and ResJson steps, with statuses -1
 * and -2 and non-200 codes ending silently.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.MingPianXiangQingCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class MingPianXiangQingPrsenter extends BasePresenter<MingPianXiangQingCallBack> {
    /*申请添加好友*/
    public void addApply(Map<String , String> map) {
        HttpMethod.getStringInstance().apply(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加好友结果======"+json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus()==1)
                    {
                        // Success needs both status 1 and act 0; only then is the data parsed as
                        // FriendDetailsBean. Status 1 with any other act, and every other status,
                        // pass the whole ResJson to addApplyFail so the view can read act and msg
                        // itself.
                        if (resJson.getAct()==0){
                            FriendDetailsBean friendDetailsBean = JSON.parseObject(resJson.getData(), FriendDetailsBean.class);
                            mView.addApplySuccess(friendDetailsBean);
                        }else {
                            mView.addApplyFail(resJson);
                        }

                    }else {
                            mView.addApplyFail(resJson);
                    }
                }
            }
        },context),map);
    }

}
