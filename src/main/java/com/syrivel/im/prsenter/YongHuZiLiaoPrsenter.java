/*
 * Presenter for actions on another user's profile: an apply request that returns a
 * FriendDetailsBean, a block toggle and a friend deletion. Each sends the caller's map through
 * HttpMethod with a StringProgressSubscriber, parses the reply into CodeBean, decrypts the data
 * with AESRandomKey on code 200, parses ResJson and lets its status pick the callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YongHuZiLiaoCallBack;
import com.syrivel.im.message.bean.FriendDetailsBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class YongHuZiLiaoPrsenter extends BasePresenter<YongHuZiLiaoCallBack> {

    /**
     * addApply calls HttpMethod.apply; on status 1 the decrypted data is parsed as a single JSON
     * object, not a list.
     */
    public void addApply(Map<String, String> body){
        HttpMethod.getStringInstance().apply(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                // Non-200 codes end with no view callback in all three methods.
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    // -1 and -2 return after the log line, with neither success nor failure
                    // reported.
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        FriendDetailsBean friendDetailsBean = JSON.parseObject(resJson.getData(),FriendDetailsBean.class);
                        mView.addApplySuccess(friendDetailsBean);
                    }else {
                        mView.addApplyFail(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }

    /**拉黑和取消拉黑*/
    public void is_black(Map<String, String> body,int is_black){
        // is_black is not sent; it comes back with is_blackSuccess beside the server message, so
        // passing 1 yields is_blackSuccess(msg, 1), while is_blackFail gets only the message.
        HttpMethod.getStringInstance().is_black(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.is_blackSuccess(resJson.getMsg(),is_black);
                    }else {
                        mView.is_blackFail(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }

    /**删除好友*/
    public void del_friend(Map<String, String> body){
        // Success delivers only the server message; the decrypted data is logged but not parsed.
        HttpMethod.getStringInstance().del_friend(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("删除好友结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.del_friendSuccess(resJson.getMsg());
                    }else {
                        mView.del_friendFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }
}
