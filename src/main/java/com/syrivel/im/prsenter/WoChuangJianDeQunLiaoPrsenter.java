/*
 * Loads the list from the my_group endpoint and hands it to the WoChuangJianDeQunLiaoCallBack view
 * as WoDeQunLiaoBean objects. For code 200 the reply is decrypted with AESRandomKey and parsed
 * into a ResJson, whose data field holds a JSON array. Status 1 delivers the list, -1 and -2 end
 * silently, and other statuses send the server message to my_groupFail.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.WoChuangJianDeQunLiaoCallBack;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/***
 * 我创建的群聊
 */
public class WoChuangJianDeQunLiaoPrsenter extends BasePresenter<WoChuangJianDeQunLiaoCallBack> {
    public void my_group(Map<String, String> params) {


        HttpMethod.getStringInstance().my_group(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String codeBeanStr) {
                CodeBean bean = JSON.parseObject(codeBeanStr, CodeBean.class);
                if (bean.getCode() == 200) {
                    // Decrypted once and reused for both the log and the parse; the log runs
                    // before the status check, so -1 and -2 replies are still logged.
                    String decrypt = AESRandomKey.getInstance().decrypt(bean.getData());
                    L.i("通讯录查询结果结果======" + decrypt);
                    ResJson resJson = JSON.parseObject(decrypt, ResJson.class);
                    if (resJson.getStatus() == -1 || resJson.getStatus() == -2) {
                        return;
                    }
                    // The array is parsed before the status is tested, so parseArray also runs on
                    // the data of a reply that then goes to my_groupFail.
                    ArrayList<WoDeQunLiaoBean> woDeQunLiaoBeans = (ArrayList<WoDeQunLiaoBean>) JSON.parseArray(resJson.getData(), WoDeQunLiaoBean.class);
                    if (resJson.getStatus() == 1) {
                        mView.my_groupSuccess(woDeQunLiaoBeans);
                    } else {
                        mView.my_groupFail(resJson.getMsg());
                    }
                }
            }
        }, context), params);


    }


}
