/*
 * Presenter for the main screen that fetches the host IP, the app version list and the contact
 * list, and reports results to the MainCallBack view held in the inherited mView. The version and
 * contact requests share one reply pipeline: the raw string is parsed as CodeBean, a code of 200
 * lets its data be decrypted with the AESRandomKey singleton and parsed as ResJson, statuses -1
 * and -2 end handling silently, and status 1 counts as success. Replies with any other code are
 * dropped with no callback. The contact list is not sent to the view but stored in static fields
 * of AppContent.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.MainCallBack;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Map;

public class MainPrsenter extends BasePresenter<MainCallBack> {
    /**
     * Uses HttpMethods rather than HttpMethod and skips the CodeBean and AES steps; the reply
     * object is turned into a string and trimmed before reaching getHostIPSuccess, so surrounding
     * whitespace or a trailing newline never reaches the view.
     */
    public  void getHostIP()
    {
        HttpMethods.getStringInstance().getHostIP(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {


                mView.getHostIPSuccess(o.toString().trim());
            }
        },context));
    }
    public void version(Map<String,String> map) {
        HttpMethod.getStringInstance().version(new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200) {
                    String json= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("app版本结果======" + json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    // Statuses -1 and -2 return without any view callback, so the caller hears
                    // nothing back in these cases.
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // On status 1 the data field is read as a JSON array of BanBeanGengXinBean and
                    // handed to versionSuccess; any other status goes to versionFali with the
                    // server's message.
                    if (resJson.getStatus() == 1) {
                        ArrayList<BanBeanGengXinBean> versionBeans = (ArrayList<BanBeanGengXinBean>) JSON.parseArray(resJson.getData(),BanBeanGengXinBean.class);

                        mView.versionSuccess(versionBeans);
                    }else {
                        mView.versionFali(resJson.getMsg());
                    }

                }
            }
        },context),map);
    }
    /*首页通讯录查询*/
    public  void mailList(Map<String,String> map)
    {
        // Sends no success or failure callback to the view; its only effects are the pinyin keys
        // and the two AppContent updates after a status-1 reply.
        HttpMethod.getStringInstance().mailList(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s,CodeBean.class);
                if (codeBean.getCode()==200)
                {

                    String json = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("首页通讯录查询结果结果======"+json);
                    ResJson resJson = JSON.parseObject(json, ResJson.class);
                    if (resJson.getStatus()==-1||resJson.getStatus()==-2)
                    {
                        return;
                    }
                    if (resJson.getStatus()==1)
                    {
                        ArrayList<MailListBean> mailListBeans = (ArrayList<MailListBean>) JSON.parseArray(resJson.getData(),MailListBean.class);
                        // Each entry gets a pinyin key from the first non-empty of fname, account
                        // and nick, or "#" if all three are empty; for example, an entry with an
                        // empty fname and account "abc" is keyed from "abc".
                        for (MailListBean sx:mailListBeans)
                        {
                            if (!TextUtils.isEmpty(sx.getFname()))
                            {
                                sx.setPinyin(PinyinUtil.getPinYinFristHeadChar(sx.getFname()));
                            }else if (!TextUtils.isEmpty(sx.getAccount()))
                            {
                                sx.setPinyin(PinyinUtil.getPinYinFristHeadChar(sx.getAccount()));
                            }else if (!TextUtils.isEmpty(sx.getNick()))
                            {
                                sx.setPinyin(PinyinUtil.getPinYinFristHeadChar(sx.getNick()));
                            }else {
                                sx.setPinyin("#");
                            }
                        }
                        // Pinyin keys are set before the list is shared, so both consumers see
                        // them; the same list object goes to gengxintongxunlu and into
                        // AppContent.arrayList, replacing what it held.
                        AppContent.cardServicel.gengxintongxunlu(mailListBeans);
                        AppContent.arrayList = mailListBeans;
                    }
                }
            }
        },context),map);
    }
}
