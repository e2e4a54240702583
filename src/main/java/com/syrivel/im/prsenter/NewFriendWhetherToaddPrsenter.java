/*
 * Presenter that accepts or rejects a friend request and also sends a friend request, both
 * reporting to the NewFriendWhetherToaddCallBack view. Both go through the CodeBean parse, AES
 * decryption on code 200 and ResJson parse, ending silently on statuses -1 and -2 or a non-200
 * code.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.NewFriendWhetherToaddCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class NewFriendWhetherToaddPrsenter extends BasePresenter<NewFriendWhetherToaddCallBack> {
    /*同意或拒绝*/
    public  void ty_or_jj_friend(Map<String , String> map)
    {
        HttpMethod.getStringInstance().ty_or_jj_friend(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200) {

                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("同意或者拒绝结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2)
                    {
                        return;
                    }
                    if (resJson.getStatus()==1) {

                        // Both outcomes pass only the server's msg; whether the map asked to
                        // accept or reject is not echoed back.
                        mView.ty_or_jj_friendSuccess(resJson.getMsg());
                    }else {
                        mView.ty_or_jj_friendFail(resJson.getMsg());
                    }

                }
            }
        },context),map);
    }
    /**
     * Calls the same apply endpoint as MingPianXiangQingPrsenter.addApply but reads act
     * differently: here status 1 succeeds unless act is 5, and the failure callbacks get msg
     * rather than the whole ResJson.
     */
    public void addApply(Map<String ,String> map) {
        HttpMethod.getStringInstance().apply(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======"+json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2)
                    {
                        return;
                    }
                    if (resJson.getStatus()==1)
                    {

                        // With status 1, act 5 reports failure with msg; any other act, including
                        // 0, parses data as FriendDetailsBean and reports success.
                        if (resJson.getAct()==5){
                            mView.addApplyFail(resJson.getMsg());
                        }else {
                            FriendDetailsBean friendDetailsBean = JSON.parseObject(resJson.getData(),FriendDetailsBean.class);
                            mView.addApplySuccess(friendDetailsBean);
                        }


                    }else {
                        // For statuses other than 1, -1 and -2, addApplyFail gets msg whatever act
                        // holds.
                        if (resJson.getAct()==1){
                            mView.addApplyFail(resJson.getMsg());
                        }else {
                            mView.addApplyFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }

}
