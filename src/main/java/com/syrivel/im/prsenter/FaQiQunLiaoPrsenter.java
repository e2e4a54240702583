/*
 * Loads the contact list and creates group chats, reporting to the FaQiQunLiaoCallBack view. Each
 * subscriber parses the body as a CodeBean, AES-decrypts its data on code 200, reads a ResJson and
 * ignores statuses -1 and -2. Status 1 then calls the success method with the parsed data. Other
 * statuses call the fail method with the server message. A non-200 code produces no callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaQiQunLiaoCallBack;
import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class FaQiQunLiaoPrsenter extends BasePresenter<FaQiQunLiaoCallBack> {
    public void mailList(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    // The data is parsed as a MailListBean array before the status test, so
                    // parsing also runs for failure statuses, where the result is discarded.
                    ArrayList<MailListBean> mailListBeans=(ArrayList<MailListBean>) JSON.parseArray(resJson.getData(),MailListBean.class);
                    if (resJson.getStatus()==1){
                        mView.mailListSuccess(mailListBeans);
                    }else {
                        mView.mailListFali(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().mailList(subscriber,map);
    }
    /**
     * Sends the map unchanged through HttpMethod.add_group. A status-1 reply's data becomes a
     * FaQiQunLiaoJieGuoBean for add_groupSuccess.
     */
    public void add_group(Map<String, String > map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean= JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("通讯录查询结果结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    // As in mailList, the bean is built before the status is checked and is only
                    // used when the status is 1.
                    FaQiQunLiaoJieGuoBean faQiQunLiaoJieGuoBean=JSON.parseObject(resJson.getData(),FaQiQunLiaoJieGuoBean.class);
                    if (resJson.getStatus()==1){
                        mView.add_groupSuccess(faQiQunLiaoJieGuoBean);
                    }else {
                        mView.add_groupFail(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().add_group(subscriber,map);
    }
}
