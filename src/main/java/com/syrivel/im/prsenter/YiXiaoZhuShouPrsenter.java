/*
 * Presenter that loads a list of YiXiaoZhuShouLieBiaoBean items and submits an add request, both
 * through HttpMethod with a StringProgressSubscriber. Each response is parsed into CodeBean,
 * decrypted with AESRandomKey when the code is 200, parsed into ResJson, then passed to mView
 * according to its status.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.YiXiaoZhuShouCallBack;
import com.syrivel.im.message.bean.YiXiaoZhuShouLieBiaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

public class YiXiaoZhuShouPrsenter extends BasePresenter<YiXiaoZhuShouCallBack> {

    /**获取群助手列表*/
    public void group_aide(Map<String, String> body){
        HttpMethod.getStringInstance().group_aide(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                // Non-200 codes fall through with no view callback.
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    // The decrypted text is logged before status is examined, so -1 and -2
                    // responses are logged too.
                    L.i("群助手结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        // On status 1 the data string must be a JSON array; the result is cast to
                        // ArrayList before being passed to group_aideSuccess.
                        ArrayList<YiXiaoZhuShouLieBiaoBean> mData= (ArrayList<YiXiaoZhuShouLieBiaoBean>) JSON.parseArray(resJson.getData(),YiXiaoZhuShouLieBiaoBean.class);
                        mView.group_aideSuccess(mData);
                    }else {
                        mView.group_aideFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }

    /**添加群助手*/
    public void aide_use(Map<String, String> body){
        HttpMethod.getStringInstance().aide_use(new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                CodeBean codeBean = JSON.parseObject(str,CodeBean.class);
                if(codeBean.getCode()==200){
                    String codes = AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("添加群助手结果======"+codes);
                    ResJson resJson= JSON.parseObject(codes,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        // Success passes only the server message; no data from the response is
                        // read.
                        mView.aide_useSuccess(resJson.getMsg());
                    }else {
                        mView.aide_useFali(resJson.getMsg());
                    }
                }
            }
        },context),body);
    }
}
