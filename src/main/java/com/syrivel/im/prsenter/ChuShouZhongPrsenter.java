/*
 * Lists the goods the user has published and switches one item's listing state, both through
 * NoStringPorogressSubcxriber with the caller's map sent unchanged. Responses follow the shared
 * chain: code 200, AES decryption and ResJson parsing, a silent return on status -1 or -2, then
 * success on 1 and failure with msg otherwise.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChuShouZhongCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class ChuShouZhongPrsenter extends BasePresenter<ChuShouZhongCallBack> {

    /**
     * 我发布的商品
     * @param map
     */
    public void myrelease(Map<String,String> map){
        HttpMethod.getStringInstance().myrelease(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()),ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    L.i("我发布的上架查询结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        // data is parsed as a JSON array of ChuShouZhongBean and handed to
                        // myreleaseSuccess as parsed.
                        ArrayList<ChuShouZhongBean> mDatas= (ArrayList<ChuShouZhongBean>) JSON.parseArray(resJson.getData(),ChuShouZhongBean.class);
                        mView.myreleaseSuccess(mDatas);
                    }else{
                        mView.myreleaseFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * 商品上下架
     * @param map
     */
    public void goodstatus(Map<String,String> map, int position){
        // position is never sent to the server. The listener captures it and returns it to
        // goodstatusSuccess together with msg, while the failure callback gets only msg.
        HttpMethod.getStringInstance().goodstatus(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200){
                    ResJson resJson=JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()),ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    L.i("商品上下架结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        mView.goodstatusSuccess(resJson.getMsg(),position);
                    }else{
                        mView.goodstatusFali(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
