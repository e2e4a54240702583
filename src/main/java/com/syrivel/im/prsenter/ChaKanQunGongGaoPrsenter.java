/*
 * Looks up a group's data with the caller's map, using a NoStringPorogressSubcxriber rather than
 * the StringProgressSubscriber used by the other presenters here. It hands the view either a
 * GroupBean or the whole ResJson. On status 1 the data is first normalized with org.json so that
 * an empty reward field becomes null before fastjson maps it.
 */
package com.syrivel.im.prsenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChaKanQunGongGaoCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChaKanQunGongGaoPrsenter extends BasePresenter<ChaKanQunGongGaoCallBack> {
    public void GroupInformation(Map<String, String> map) {
        NoStringPorogressSubcxriber subscriber = new NoStringPorogressSubcxriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                CodeBean codeBean= JSON.parseObject(t,CodeBean.class);
                if(codeBean.getCode()==200){
                    String json =AESRandomKey.getInstance().decrypt(codeBean.getData());
                    L.i("群资料查询结果结果======"+json);
                    ResJson resJson=JSON.parseObject(json,ResJson.class);
                    if(resJson.getStatus()==-1||resJson.getStatus()==-2){

                    }else {
                        if (resJson.getStatus() == 1) {
                            JSONObject jsonObject =null;
                            try {
                                jsonObject = new JSONObject(resJson.getData());
                                // optString returns an empty string for a missing key, so both an
                                // absent and an empty reward are rewritten here. JSONObject.put
                                // with a null value removes the mapping, so GroupBean's reward
                                // keeps its default.
                                if(TextUtils.isEmpty(jsonObject.optString("reward"))){
                                    jsonObject.put("reward",null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            GroupBean groupBean= JSON.parseObject(jsonObject.toString(),GroupBean.class);
                            mView.GroupInformationSuccess(groupBean);

                        }else if(resJson.getAct()==1){
                            mView.GroupInformationFali(resJson);
                        }else{
                            mView.GroupInformationFali(resJson);

                        }
                    }
                }


            }
        }, context);
        HttpMethod.getStringInstance().GroupInformation(subscriber, map);
    }
}
