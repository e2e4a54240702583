/*
 * Loads group members and changes group management for a chosen member, reporting each result to
 * the inherited mView. Both methods parse the reply as a CodeBean, continue only on code 200,
 * decrypt its data with the AESRandomKey singleton, log it and parse it as a ResJson. Status -1 or
 * -2 ends without a view call, status 1 calls the success method, and other statuses call the fail
 * method with msg.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.AddGuabLiYuanCallBack;
import com.syrivel.im.message.bean.AddGuabLiYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class AddGuabLiYuanPrsenter extends BasePresenter<AddGuabLiYuanCallBack> {
    public void group_member(Map<String, String> map){
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String data=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======"+data);
                    ResJson resJson=JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        // The member list is parsed before the status is checked, so this parsing
                        // runs for every status other than -1 and -2, though only status 1 passes
                        // the list to the view.
                        ArrayList<AddGuabLiYuanBean> listdiz= (ArrayList<AddGuabLiYuanBean>) JSON.parseArray(resJson.getData(),AddGuabLiYuanBean.class);
                        if (resJson.getStatus()==1){
                            mView.group_memberSuccess(listdiz);
                        }else {
                            mView.group_memberFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }


    /**
     * postion is captured by the callback and returned untouched in group_manageSuccess, so the
     * view can tell which item the request referred to; it is not put into the request map.
     */
    public void group_manage(Map<String, String> map, final int postion){
        HttpMethod.getStringInstance().group_manage(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String data=AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加管理员结果======"+data);
                    ResJson resJson=JSON.parseObject(data,ResJson.class);
                    if (resJson.getStatus()!=-1&&resJson.getStatus()!=-2){
                        if (resJson.getStatus()==1){
                            mView.group_manageSuccess(postion);
                        }else {
                            mView.group_manageFail(resJson.getMsg());
                        }
                    }
                }
            }
        },context),map);
    }
}
