/*
 * Loads the help-document entries for this assistant screen. xiaoxianxianzhusho sends map through
 * HttpMethod.getStringInstance() wrapped in a StringProgressSubscriber, parses the reply as
 * CodeBean, and on code 200 decrypts its data with the AESRandomKey singleton and parses the
 * plaintext as ResJson. Status 1 passes a parsed list to mView, status -1 or -2 gives no callback,
 * and other statuses report the server message.
 */
package com.syrivel.im.prsenter;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.CodeBean;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.XiaoXianXianZhuShouCallBack;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.net.HttpMethod;
import com.syrivel.im.net.L;
import com.syrivel.im.net.subscribers.StringProgressSubscriber;
import com.syrivel.im.net.subscribers.SubscriberOnNextListener;
import com.syrivel.im.utils.Aes.AESRandomKey;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stateless presenter; the view of type XiaoXianXianZhuShouCallBack receives every result through
 * mView.
 */
public class XiaoXianXianZhuShouPrsenter extends BasePresenter<XiaoXianXianZhuShouCallBack> {

  /**
   * A reply whose code is not 200 is dropped with no view callback.
   */
  public void xiaoxianxianzhusho(Map<String, String> map) {
    HttpMethod.getStringInstance()
        .xiaoxianxianzhusho(new StringProgressSubscriber(new SubscriberOnNextListener<String>() {
          @Override public void onNext(String t) {
            CodeBean codeBean = JSON.parseObject(t, CodeBean.class);
            if (codeBean.getCode() == 200) {
              ResJson json =
                  JSON.parseObject(AESRandomKey.getInstance().decrypt(codeBean.getData()),
                      ResJson.class);
              if (json.getStatus() == -1 || json.getStatus() == -2) {
                return;
              }
              // Logging happens only after the -1/-2 check, so silenced replies are not logged.
              L.i(
                  "帮助文档结果=====" + json.getData()
              );
              if (json.getStatus() == 1) {
                // Data is parsed as an array of XiaoXianXianZhuShouBean; the ArrayList cast throws
                // if parseArray yields another List type.
                ArrayList<XiaoXianXianZhuShouBean> xiaoXianXianZhuShouBeans =
                    (ArrayList<XiaoXianXianZhuShouBean>) JSON.parseArray(json.getData(),
                        XiaoXianXianZhuShouBean.class);
                mView.xiaoxianxianzhushoSuccess(xiaoXianXianZhuShouBeans);
              } else {
                mView.xiaoxianxianzhushoFail(json.getMsg());
              }
            }
          }
        }, context), map);
  }
}
