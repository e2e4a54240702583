/*
 * Presenter that loads a group's member list as ZhiDingRenYuanBean items through HttpMethod with a
 * StringProgressSubscriber. It takes the code-200 CodeBean, decrypts it with AESRandomKey, and
 * lets the ResJson status choose the mView callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhiDingRenYuanCallBack;
import com.syrivel.im.message.bean.ZhiDingRenYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ZhiDingRenYuanPrsenter extends BasePresenter<ZhiDingRenYuanCallBack> {

    /**获取 群成员列表*/
    public void group_member(Map<String, String> body){
        HttpMethod.getStringInstance().group_member(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                // Non-200 codes end without any view callback.
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群成员查询结果结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    // The list is parsed before the status check, so for any status except -1 and
                    // -2 the data is read as a JSON array even when the failure callback is used.
                    ArrayList<ZhiDingRenYuanBean> mData= (ArrayList<ZhiDingRenYuanBean>) JSON.parseArray(resJson.getData(),ZhiDingRenYuanBean.class);
                    if(resJson.getStatus()==1){
                        mView.group_memberSuccess(mData);
                    }else {
                        mView.group_memberFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }


}
