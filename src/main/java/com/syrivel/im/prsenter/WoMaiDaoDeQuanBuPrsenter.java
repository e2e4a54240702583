/*
 * Runs the purchased-order requests (list, refund, reminder, delete, confirm receipt) and a friend
 * check, and reports each outcome to the view. Each method hands bodyMap to a call on
 * HttpMethod.getStringInstance(), wrapping an anonymous listener in a progress subscriber built
 * with the inherited context. The listener parses the reply as CodeBean. On code 200 it decrypts
 * the data field with the AESRandomKey singleton and parses the plaintext as ResJson. Status 1
 * calls the matching success method on the inherited mView, other statuses mostly call the fail
 * method, and the position arguments are never sent but handed back so the view knows which row
 * the result belongs to.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoMaiDaoDeQuanBuCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keeps no fields of its own; every request reads mView and context from BasePresenter, so both
 * are in use whenever a reply arrives.
 */
public class WoMaiDaoDeQuanBuPrsenter extends BasePresenter<WoMaiDaoDeQuanBuCallBack>{

    /**
     * 我买到的订单全部查询
     */
    public void buyorder(Map<String, String> bodyMap) {
        // Fetches the whole purchased-order list; bodyMap goes to the request unchanged and the
        // listener below is the only consumer of the reply.
        HttpMethod.getStringInstance().buyorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                // An empty reply skips parsing and reports a fixed message through buyorderFail;
                // t.toString() is called directly, so a null t would throw here instead.
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    // For any code other than 200 the raw, still-encrypted-or-plain data field is
                    // passed as the failure text without decrypting it.
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        // Status -1 or -2 returns without calling either view method, so the view
                        // receives no result for this request.
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() ==1 ){
                            L.i("我买到的订单全部查询结果========="+ json.getData());
                            // The cast assumes parseArray's List is an ArrayList; a different List
                            // type would raise ClassCastException before buyorderSuccess is
                            // reached.
                            ArrayList<WoMaiDaoDeBean> referenceerList = (ArrayList<WoMaiDaoDeBean>) JSON.parseArray(json.getData(),WoMaiDaoDeBean.class);
                            mView.buyorderSuccess(referenceerList);
                        }else {
                            mView.buyorderFail(json.getMsg());
                        }
                    }else {
                        mView.buyorderFail(codeBean.getData());
                    }
                }else{
                    mView.buyorderFail("请求超时");
                }

            }
        }, context), bodyMap);
    }

    /**
     * 申请退款
     * @param bodyMap
     * @param position
     */
    public void refundorder(Map<String, String> bodyMap, final int position) {
        // Requests a refund; position is captured by the listener and returned untouched so the
        // view can update that row.
        HttpMethod.getStringInstance().refundorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() ==1 ){
                            L.i("申请退款结果========="+ json.getData());
                            // Success sends a fixed confirmation text rather than json.getMsg(),
                            // paired with the caller's position.
                            mView.refundorderSuccess("申请已提交",position);
                        }else {
                            mView.refundorderFail(json.getMsg());
                        }
                    }else {
                        mView.refundorderFail(codeBean.getData());
                    }
                }else{
                    mView.refundorderFail("请求超时");
                }
            }
        }, context), bodyMap);
    }

    /**
     * 催单
     * @param bodyMap
     * @param position
     */
    public void reminders(Map<String, String> bodyMap,final int position) {
        // Sends an order reminder; follows the same checks as refundorder but forwards the
        // server's own message on success.
        HttpMethod.getStringInstance().reminders(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() ==1 ){
                            L.i("催单结果========="+ json.getData());
                            mView.remindersSuccess(json.getMsg(),position);
                        }else {
                            mView.remindersFail(json.getMsg());
                        }
                    }else {
                        mView.remindersFail(codeBean.getData());
                    }
                }else{
                    mView.remindersFail("请求超时");
                }
            }
        }, context), bodyMap);
    }

    /**
     * 删除订单
     * @param bodyMap
     * @param position
     */
    public void delorder(Map<String, String> bodyMap, final int position) {
        // Deletes an order and returns position on success so the view can remove that row.
        HttpMethod.getStringInstance().delorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        // Here status 1 is tested first, so statuses -1 and -2 reach the else
                        // branch and are reported through delorderFail with the server message,
                        // unlike the other methods, which stay silent for them.
                        if (json.getStatus() ==1 ){
                            if (json.getStatus() == -1 || json.getStatus() == -2) {
                                return;
                            }
                            L.i("删除订单结果========="+ json.getData());
                            mView.delorderSuccess(json.getMsg(),position);
                        }else {
                            mView.delorderFail(json.getMsg());
                        }
                    }else {
                        mView.delorderFail(codeBean.getData());
                    }
                }else{
                    mView.delorderFail("请求超时");
                }
            }
        }, context), bodyMap);
    }


    /**
     * 确认收货
     * @param bodyMap
     * @param position
     */
    public void confirmorder(Map<String, String> bodyMap, final int position) {
        // Confirms receipt of an order; status -1 or -2 gives no callback, 1 gives
        // confirmorderSuccess with the server message and position, anything else
        // confirmorderFail.
        HttpMethod.getStringInstance().confirmorder(new StringProgressSubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object t) {
                if (!TextUtils.isEmpty(t.toString())) {
                    CodeBean codeBean = JSON.parseObject(t.toString(), CodeBean.class);
                    if (codeBean.getCode() == 200) {
                        ResJson json = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        if (json.getStatus() == -1 || json.getStatus() == -2) {
                            return;
                        }
                        if (json.getStatus() ==1 ){
                            L.i("确认收货结果========="+ json.getData());
                            mView.confirmorderSuccess(json.getMsg(),position);
                        }else {
                            mView.confirmorderFail(json.getMsg());
                        }
                    }else {
                        mView.confirmorderFail(codeBean.getData());
                    }
                }else{
                    mView.confirmorderFail("请求超时");
                }
            }
        }, context), bodyMap);
    }


    /**
     * 判断是否是好友
     */
    public void verif_friend(Map<String,String> bodyMap,final int posinn) {
        // Checks friendship via NoStringPorogressSubcxriber with a String-typed listener, so t is
        // parsed directly with no empty-reply guard.
        HttpMethod.getStringInstance().verif_friend(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
                // There is no else branch: a code other than 200 produces no view callback at all.
                if (codeBean.getCode()==200){
                    String res=  AESRandomKey.getInstance().decrypt(codeBean.getData());
                    // The decrypted plaintext is logged before it is parsed, so it appears in the
                    // log even when the status later stops handling.
                    L.i("判断是否是好友结果======"+res);
                    ResJson json=JSON.parseObject(res,ResJson.class);
                    if (json.getStatus() == -1 || json.getStatus() == -2) {
                        return;
                    }
                    if (json.getStatus()==1){
                        // Data is parsed as one VerifFriendBean object, not a list, and returned
                        // with posinn so the view can act on the row that triggered the check.
                        VerifFriendBean verifFriendBean= JSON.parseObject(json.getData(),VerifFriendBean.class);
                        mView.verif_friendSuccess(verifFriendBean,posinn);
                    }else {
                        mView.verif_friendFail(json.getMsg());
                    }
                }
            }
        },context),bodyMap);
    }

}
