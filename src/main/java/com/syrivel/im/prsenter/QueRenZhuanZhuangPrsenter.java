/*
 * Presenter for three transfer requests reported to the view mView: receivetransfer,
 * refundtransfer and gettransfer. Each sends the caller's map through the HttpMethod string client
 * wrapped in NoStringPorogressSubcxriber. It then requires CodeBean code 200, decrypts its data
 * with AESRandomKey and reads a ResJson. Statuses -1 and -2 end the handler without a callback,
 * status 1 goes to the matching success method, and any other status passes the server message to
 * the fail method. The three differ only in how the success payload is shaped.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QueRenZhuanZhuangCallBack;
import com.syrivel.im.message.bean.GettransferBean;
import com.syrivel.im.message.bean.TuiHuanZhuanZhuangBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.NoStringPorogressSubcxriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.Map;

public class QueRenZhuanZhuangPrsenter  extends BasePresenter<QueRenZhuanZhuangCallBack> {
    /**
     * On status 1 the data string goes to receivetransferSuccess as is, with no bean parsing, so
     * the view receives the decrypted JSON field and must parse it itself.
     */
    public void receivetransfer(Map<String, String> map) {

        HttpMethod.getStringInstance().receivetransfer(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("转账确认结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1||resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1){
                        mView.receivetransferSuccess(resJson.getData());
                    }else {
                        mView.receivetransferFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

    /**
     * Unlike receivetransfer, the refund reply's data is parsed into a TuiHuanZhuanZhuangBean
     * before it is passed on.
     */
    public void refundtransfer(Map<String, String> map) {

        HttpMethod.getStringInstance().refundtransfer(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                CodeBean bean = JSON.parseObject(s, CodeBean.class);
                if (bean.getCode() == 200) {
                    String data = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("转账退还结果======" + data);
                    ResJson resJson = JSON.parseObject(data, ResJson.class);
                    if (resJson.getStatus() == -1||resJson.getStatus() == -2) {
                        return;
                    }
                    if (resJson.getStatus() == 1){
                        // Parsing happens only on status 1, so a failed refund does not need data
                        // to hold valid bean JSON.
                        TuiHuanZhuanZhuangBean tuiHuanZhuanZhuangBean = JSON.parseObject(resJson.getData(), TuiHuanZhuanZhuangBean.class);
                        mView.refundtransferSuccess(tuiHuanZhuanZhuangBean);
                    }else {
                        mView.refundtransferFail(resJson.getMsg());
                    }
                }
            }
        },context),map);
    }

   /**
    * Loads the details of one transfer from the caller's map; on status 1 data is parsed into a
    * GettransferBean for gettransferSuccess.
    */
   public  void gettransfer(Map<String, String> map){

       HttpMethod.getStringInstance().gettransfer(new NoStringPorogressSubcxriber(new SubscriberOnNextListener<String>() {
           @Override
           public void onNext(String s) {
               CodeBean bean = JSON.parseObject(s, CodeBean.class);
               if (bean.getCode() == 200) {
                   String data = AESRandomKey.getInstance().decrypt(bean.getData());
                   L.i("转账详情结果======" + data);
                   ResJson resJson = JSON.parseObject(data, ResJson.class);
                   if (resJson.getStatus() == -1||resJson.getStatus() == -2) {
                       return;
                   }
                   if (resJson.getStatus() == 1){
                       GettransferBean gettransferBean = JSON.parseObject(resJson.getData(), GettransferBean.class);
                       mView.gettransferSuccess(gettransferBean);
                   }else {
                       mView.gettransferFail(resJson.getMsg());
                   }
               }
           }
       },context),map);
   }
}
