/*
 * Sends four friend requests, setting a friend's remark, deleting a friend, checking blacklist
 * state and checking friendship, and maps each reply to view callbacks. Every handler reads the
 * reply as a CodeBean, decrypts its data with the AESRandomKey singleton only when the code is
 * 200, reads the result as a ResJson, and returns silently on status -1 or -2. The first three use
 * StringProgressSubscriber while verif_friend uses NoStringPorogressSubcxriber; all four send the
 * caller's map unchanged.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.HaoYouZiLiaoCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class HaoYouZiLiaoPrsenter extends BasePresenter<HaoYouZiLiaoCallBack> {
    /**
     * Status 1 sends the server message to buddy_nickSuccess; any other status apart from -1 and
     * -2 sends it to buddy_nickFali.
     */
    public void buddy_nick(Map<String, String> map) {
        HttpMethod.getStringInstance().buddy_nick(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                // A code other than 200 skips everything below, so neither callback runs for that
                // reply.
                if (codeBean.getCode() == 200) {
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("修改好友备注结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.buddy_nickSuccess(resJson.getMsg());
                    } else {
                        mView.buddy_nickFali(resJson.getMsg());
                    }
                }

            }
        }, context), map);
    }

    /**
     * Same path as buddy_nick, ending in del_friendSuccess or del_friendFali with the server
     * message.
     */
    public void del_friend(Map<String, String> map) {
        HttpMethod.getStringInstance().del_friend(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("删除好友结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.del_friendSuccess(resJson.getMsg());
                    } else {
                        mView.del_friendFali(resJson.getMsg());
                    }
                }

            }
        }, context), map);
    }

    /**
     * p is not sent to the server; the anonymous listener captures it and hands it back unchanged
     * with the success message, while is_blackFail receives only the message.
     */
    public void is_black(Map<String, String> map, int p) {
        HttpMethod.getStringInstance().is_black(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("查询结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        mView.is_blackSuccess(resJson.getMsg(), p);
                    } else {
                        mView.is_blackFail(resJson.getMsg());
                    }
                }

            }
        }, context), map);
    }

    /**
     * Unlike the three methods above, the success callback here gets a parsed bean rather than the
     * server message.
     */
    public void verif_friend(Map<String,String> map){
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String ss = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("判断是否是好友结果======" + ss);
                    ResJson resJson = JSON.parseObject(ss, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The data is parsed into a VerifFriendBean before the status is checked, but
                    // only the status 1 branch passes the bean on; any other status sends the
                    // message instead.
                    VerifFriendBean verifFriendBean=JSON.parseObject(resJson.getData(),VerifFriendBean.class);
                    if (resJson.getStatus() == 1) {
                        mView.verif_friendSuccess(verifFriendBean);
                    } else {
                        mView.verif_friendFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
