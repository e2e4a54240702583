/*
 * Presenter for privacy settings and the current user's profile. getinfo builds its own request
 * from the stored user's uid and token, fetches the profile, caches the raw decrypted JSON in
 * SharedPreferences and hands a parsed UserInfoBean to the view. Each of the six toggle methods
 * sends a caller-built map and, on success, returns the caller's is_code value through its own
 * callback. All requests go through HttpMethod with a NoStringPorogressSubcxriber, and each
 * response is parsed into CodeBean, decrypted with AESRandomKey on code 200 and parsed into
 * ResJson, whose status chooses the callback.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YingSiCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.CacheUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

public class YingSiPrsenter extends BasePresenter<YingSiCallBack> {

    public void getinfo(){
        // TreeMap keeps keys sorted, so the map iterates token before uid whatever the insertion
        // order.
        Map<String, String> body = new TreeMap<>();
        // getinfo takes no arguments; uid and token are read at call time from the user bean held
        // by HuoQuDiZhi.
        body.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        body.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The body passes through MapProcessingUtils.getMap before sending, while the toggle
        // methods below send their maps as given.
        HttpMethod.getStringInstance().getinfo(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                // Only this callback checks the raw text with CacheUtil.panduanshibushihtml first;
                // when that returns true, it stops before JSON parsing and the view gets no
                // callback.
                if (CacheUtil.panduanshibushihtml(str)) {
                    return;
                }

                CodeBean codeBean = JSON.parseObject(str, CodeBean.class);
                if (codeBean.getCode() == 200) {
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson = JSON.parseObject(codes, ResJson.class);
                    // Statuses -1 and -2 end the callback with neither success nor failure
                    // reported.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1) {
                        // The bean is parsed for the view, but the stored value is the unparsed
                        // data string, so a later reader of userinfoDetails has to parse it again.
                        UserInfoBean userBean = JSON.parseObject(resJson.getData(), UserInfoBean.class);

                        // The raw data goes to preferences file "USER" under key
                        // "userinfoDetails"; commit writes synchronously, its result is not
                        // checked, and it finishes before getinfoSuccess is called.
                        SharedPreferences sp = context.getSharedPreferences("USER", Context.MODE_APPEND);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("userinfoDetails", resJson.getData());
                        editor.commit();

                        mView.getinfoSuccess(userBean);
                    } else {
                        mView.getinfoFali(resJson.getMsg());
                    }
                } else {
                    // Unlike the other methods here, a non-200 code still reports a failure, with
                    // the fixed message "网络异常".
                    mView.getinfoFali("网络异常");
                }
            }
        }, context), MapProcessingUtils.getInstance().getMap(body));
    }


    /**
     * 是否可通过手机搜索
     * */
    public void contact_mobile(Map<String, String> maps,int is_code){
        // maps is sent as given; is_code is not added to it and is only returned through
        // contact_mobileSuccess, so any value the server should receive has to be in maps already.
        HttpMethod.getStringInstance().contact_mobile(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                // A non-200 code ends here with no callback, unlike getinfo.
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("设置是否可以通过手机搜索结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.contact_mobileSuccess(is_code);
                    }else {
                        // All six toggle methods share mView.Fail, which carries only the server
                        // message and not which setting failed.
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }

    /**
     * 是否可通过小闲号搜索
     * */
    public void contact_account(Map<String, String> maps,int is_code){
        // Same flow as contact_mobile; success reports is_code through contact_accountSuccess.
        HttpMethod.getStringInstance().contact_account(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("设置是否可以通过小闲号搜索结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.contact_accountSuccess(is_code);
                    }else {
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }

    /**
     * 是否可通过群聊加好友
     * */
    public void group_chat(Map<String, String> maps,int is_code){
        // Same flow; success reports is_code through group_chatSuccess.
        HttpMethod.getStringInstance().group_chat(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("设置是否可以通过群聊加好友结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.group_chatSuccess(is_code);
                    }else {
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }
    /**
     * 是否可通过名片加好友
     * */
    public void is_card(Map<String, String> maps,int is_code){
        // Same flow; success reports is_code through is_cardSuccess.
        HttpMethod.getStringInstance().is_card(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("设置是否可以通过名片加好友结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.is_cardSuccess(is_code);
                    }else {
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }

    /**
     * 是否开启加友验证
     * */
    public void user_verify(Map<String, String> maps,int is_code){
        // Same flow; success reports is_code through user_verifySuccess.
        HttpMethod.getStringInstance().user_verify(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("是否开启加友验证结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.user_verifySuccess(is_code);
                    }else {
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }

    /**
     * 是否可通过二维码加好友
     * */
    public void is_code(Map<String, String> maps,int is_code){
        // Same flow; the parameter is_code is echoed through is_codeSuccess.
        HttpMethod.getStringInstance().is_code(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("设置是否可以通过二维码加好友结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        mView.is_codeSuccess(is_code);
                    }else {
                        mView.Fail(resJson.getMsg());
                    }
                }
            }
        },context),maps);
    }


}
