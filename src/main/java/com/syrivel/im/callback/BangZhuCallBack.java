/*
 * Reports a help list load: success hands over a list of beans, failure a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;

import java.util.ArrayList;

//帮助
public interface BangZhuCallBack {
    void xiaoxianxianzhushoSuccess(ArrayList<XiaoXianXianZhuShouBean> arrayList);

    void xiaoxianxianzhushoFail(String msg);
}
