/*
 * Verifies the payment password, then carries out a recharge or a withdrawal, each through a
 * StringProgressSubscriber with the caller's map passed on unchanged. All three share the response
 * chain: code 200, AES decryption, ResJson parsing, and a silent return on status -1 or -2.
 * verify_pwd hands the view the key field of the data object along with the biaoshi argument it
 * was called with. recharge and withdraw forward only msg to their success and failure callbacks.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChongZhiShuRuZhiFuMiMaCallBack;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiShuRuZhiFuMiMaPrsenter extends BasePresenter<ChongZhiShuRuZhiFuMiMaCallBack> {

    /**
     * 验证支付密码
     * @param map
     */
    public void verify_pwd(Map<String,String> map, int biaoshi){
        // The anonymous listener captures biaoshi and passes it back to verify_pwdSuccess as is;
        // the presenter itself never reads it.
        HttpMethod.getStringInstance().verify_pwd(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    String result=AESRandomKey.getInstance().decrypt(postResult.getData());
                    // the decrypted result carries the payment key, so it is not logged
                    L.i("验证支付密码结果======");
                    ResJson resJson = JSON.parseObject(result, ResJson.class);
                    if(resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    if(resJson.getStatus()==1){
                        try {
                            // If data is not a JSON object, a JSONException is thrown and only
                            // printed, so neither the success nor the failure callback runs. If
                            // the key field is missing, verify_pwdSuccess is still called, with
                            // optString's default.
                            JSONObject jsonObject=new JSONObject(resJson.getData());
                            mView.verify_pwdSuccess(jsonObject.optString("key"),biaoshi);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        mView.verify_pwdFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * 充值
     * @param map
     */
    public void recharge(Map<String,String> map){
        HttpMethod.getStringInstance().recharge(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    // Same handling as ChongZhiPrsenter.recharge, except that this one uses
                    // StringProgressSubscriber instead of NoStringPorogressSubcxriber.
                    ResJson resJson
                            = JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()), ResJson.class);
                    if (resJson.getStatus() == -1 | resJson.getStatus() == -2) {
                        return;
                    }
                    L.i("充值接口返回结果====" + resJson.getData());
                    if (resJson.getStatus() == 1) {
                        mView.rechargeSuccess(resJson.getMsg());
                    } else {
                        mView.rechargeFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
    /**
     * 提现
     * @param map
     */
    public void withdraw(Map<String,String> map){
        HttpMethod.getStringInstance().withdraw(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean postResult= JSON.parseObject(s, CodeBean.class);
                if(postResult.getCode()==200) {
                    ResJson resJson = JSON.parseObject(AESRandomKey.getInstance().decrypt(postResult.getData()), ResJson.class);
                    if (resJson.getStatus()==-1|resJson.getStatus()==-2){
                        return;
                    }
                    // The log line decrypts data a second time and prints the whole decrypted
                    // body, not only its data field.
                    L.i("提现结果====" +AESRandomKey.getInstance().decrypt(postResult.getData()) );
                    if (resJson.getStatus() == 1) {
                        mView.withdrawSuccess(resJson.getMsg());
                    } else {
                        mView.withdrawFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }
}
