/*
 * Presenter for a user's own posted items: it fetches the posted list, changes an item's listing
 * status and deletes an item, each through HttpMethod with a NoStringPorogressSubcxriber wrapping
 * the listener and context. Every response goes through the same steps: parse into CodeBean,
 * continue only on code 200, decrypt the data field with AESRandomKey, parse that into ResJson,
 * then send status 1 to a success callback on mView and any other status except -1 and -2 to a
 * failure callback carrying the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YiXiaJiaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class YiXiaJiaPrsenter extends BasePresenter<YiXiaJiaCallBack> {


    /**
     * Sends body unchanged; the list comes back only through myreleaseSuccess or myreleaseFali.
     */
    public void myrelease(Map<String, String> body){
        HttpMethod.getStringInstance().myrelease(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                // A code other than 200 ends the callback with no view call, so the view gets
                // neither success nor failure.
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    // Statuses -1 and -2 return quietly, before the log line and without any view
                    // callback.
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("我发布的上架查询结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        // On status 1 the decrypted data must be a JSON array; the cast holds only
                        // if fastjson's parseArray returns an ArrayList.
                        ArrayList<ChuShouZhongBean> mData = (ArrayList<ChuShouZhongBean>) JSON.parseArray(resJson.getData(),ChuShouZhongBean.class);
                        mView.myreleaseSuccess(mData);
                    }else {
                        mView.myreleaseFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }

    /**
     * potion is not sent; the listener captures it and hands it back with goodstatusSuccess, so
     * calling with potion 3 yields goodstatusSuccess(msg, 3), while goodstatusFali gets only the
     * message.
     */
    public void goodstatus(Map<String, String> body,int potion){
        HttpMethod.getStringInstance().goodstatus(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("商品上下架结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        mView.goodstatusSuccess(resJson.getMsg(),potion);
                    }else {
                        mView.goodstatusFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }

    /**
     * Same flow as goodstatus, with potion likewise returned only through goodsdelSuccess; the
     * failure callback does not receive it.
     */
    public void goodsdel(Map<String, String> body,int potion){
        HttpMethod.getStringInstance().goodsdel(new NoStringPorogressSubcxriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    L.i("商品上下架结果===="+resJson.getData());
                    if(resJson.getStatus()==1){
                        mView.goodsdelSuccess(resJson.getMsg(),potion);
                    }else {
                        mView.goodsdelFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }
}
