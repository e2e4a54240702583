/*
 * Presenter that loads the user's profile and bank card list for the PersonalCenterCallBack view,
 * signing each request with the uid and token from HuoQuDiZhi's user bean and passing the map
 * through MapProcessingUtils.getMap. Replies are parsed as CodeBean, decrypted with AESRandomKey
 * on code 200 and parsed as ResJson. The profile request also stores the raw profile JSON in the
 * "USER" SharedPreferences file before notifying the view.
 */
package com.syrivel.im.prsenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.PersonalCenterCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.utils.Aes.AESRandomKey;
import com.syrivel.im.utils.CacheUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class PersonalCenterPrsenter extends BasePresenter<PersonalCenterCallBack> {

    /*获取个人信息*/
    public  void getinfo()
    {
        Map<String , String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        HttpMethod.getStringInstance().getinfo(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                // When CacheUtil.panduanshibushihtml returns true for the raw reply, nothing is
                // parsed and no callback runs.
                if (!CacheUtil.panduanshibushihtml(s))
                {
                    CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                    if (codeBean.getCode()==200)
                    {
                        ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);
                        // Statuses -1 and -2 return without telling the view.
                        if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                            return;
                        }
                        if (resJson.getStatus()==1)
                        {
                            UserInfoBean userInfoBean = JSON.parseObject(resJson.getData(),UserInfoBean.class);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The profile goes under userinfoDetails, a different key from the
                            // userinfo written at password login, and is committed before
                            // getinfoSuccess runs.
                            editor.putString("userinfoDetails",resJson.getData());
                            editor.commit();

                            mView.getinfoSuccess(userInfoBean);
                        }else {
                            mView.getinfoFali(resJson.getMsg());
                        }
                    }else {
                        // Unlike the other requests here, a non-200 code is reported to the view,
                        // with a fixed network error text.
                        mView.getinfoFali("网络异常");
                    }
                }

            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }
    /*银行卡列表查询*/
    public  void card_list(int type)
    {
        // type is not sent to the server; it is only passed back unchanged with the list to
        // card_listSuccess.
        Map<String , String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

        HttpMethod.getStringInstance().card_list(new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                if (codeBean.getCode()==200)
                {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()), ResJson.class);

                    // There is no -1/-2 check here, so those statuses reach card_listFail with
                    // their msg like any other status that is not 1.
                    if (resJson.getStatus()==1)
                    {
                        ArrayList<WoDeYinHangKaBean> yinHangKaBeans = (ArrayList<WoDeYinHangKaBean>) JSON.parseArray(resJson.getData(),WoDeYinHangKaBean.class);
                        mView.card_listSuccess(yinHangKaBeans,type);
                    }else {
                        mView.card_listFail(resJson.getMsg());
                    }
                }
            }
        },context),MapProcessingUtils.getInstance().getMap(map));
    }

}
