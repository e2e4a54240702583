/*
 * Requests a list from the server through HttpMethod.out_list and reports it to the
 * ZhuDongTuiChuCallBack view after unwrapping the reply in two layers. The raw string is parsed as
 * a CodeBean, and only code 200 goes on: its data is AES-decrypted with the AESRandomKey singleton
 * and parsed as a ResJson, whose status picks the outcome. Status -1 and -2 end silently. Status 1
 * delivers the parsed TuiQunChengYuanBean list, and any other status passes the server message to
 * the failure callback.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuDongTuiChuCallBack;
import com.syrivel.im.message.bean.TuiQunChengYuanBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhuDongTuiChuPrsenter extends BasePresenter<ZhuDongTuiChuCallBack> {


    /**
     * The caller's request parameters in map are passed unchanged as the second argument. The
     * result comes back later in onNext of the StringProgressSubscriber, not as a return value.
     */
    public void out_list(Map<String, String> map) {
        HttpMethod.getStringInstance().out_list(
                new StringProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                                                         @Override
                                                         public void onNext(String s) {
                                                             // A code other than 200 falls through this if with
                                                             // no else, so in that case neither out_listSuccess
                                                             // nor out_listFali is called.
                                                             CodeBean codeBean = JSON.parseObject(s, CodeBean.class);
                                                             if (codeBean.getCode() == 200) {
                                                                 String decrypt = AESRandomKey.getInstance().decrypt(codeBean.getData());
                                                                 L.i("获取移除列表结果======" + decrypt);
                                                                 ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                                                                 // Statuses -1 and -2 return before data is parsed,
                                                                 // leaving the view with no success or failure call.
                                                                 if (resJson.getStatus() == -1) {
                                                                     return;
                                                                 }
                                                                 if (resJson.getStatus() == -2) {
                                                                     return;
                                                                 }
                                                                 // The data array is parsed before the status is
                                                                 // checked, so it is parsed even on a failure reply
                                                                 // and then left unused.
                                                                 List<TuiQunChengYuanBean> list = JSON.parseArray(resJson.getData(), TuiQunChengYuanBean.class);
                                                                 if (resJson.getStatus() == 1) {
                                                                     mView.out_listSuccess((ArrayList<TuiQunChengYuanBean>) list);
                                                                 } else {
                                                                     // Every status other than -1, -2 and 1 ends here
                                                                     // with only the server's message text.
                                                                     mView.out_listFali(resJson.getMsg());
                                                                 }

                                                             }

                                                         }
                                                     }

                        , context), map);
    }

}
