/*
 * Fetches the amount configuration and reports it to the FaHongBaoCallBack view. The body is
 * parsed as a CodeBean, its data is AES-decrypted on code 200 and read as a ResJson. A status-1
 * data string is mapped onto GetamountBean for getamountSuccess. Any status other than 1, -1 or -2
 * goes to getamountFail with the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.FaHongBaoCallBack;
import com.syrivel.im.message.bean.GetamountBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class FaHongBaoPrsenter extends BasePresenter<FaHongBaoCallBack> {
    public void getamount(Map<String,String> map){
        StringProgressSubscriber<String> subscriber=new StringProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean codeBean=JSON.parseObject(s,CodeBean.class);
                // A code other than 200 leaves the view without any callback.
                if (codeBean.getCode()==200){
                    String str= AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("获取金额配置结果======"+str);
                    ResJson resJson=JSON.parseObject(str,ResJson.class);
                    // -1 and -2 are filtered before the status-1 branch, so they reach neither
                    // callback.
                    if (resJson.getStatus()==-1 || resJson.getStatus()==-2){
                        return;
                    }
                    if (resJson.getStatus()==1){
                        GetamountBean getamountBean=JSON.parseObject(resJson.getData(),GetamountBean.class);
                        mView.getamountSuccess(getamountBean);
                    }else {
                        mView.getamountFail(resJson.getMsg());
                    }
                }
            }
        },context);
        HttpMethod.getStringInstance().getamount(subscriber,map);
    }
}
