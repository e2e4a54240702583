/*
 * Delivers the message list for an assistant screen, or a text hint when loading it fails.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;

import java.util.ArrayList;

/**
 *  消息小助手界面  消息列表回调
 */
public interface XiaoXianXianZhuShouCallBack {
    void xiaoxianxianzhushoSuccess(ArrayList<XiaoXianXianZhuShouBean> xiaoXianXianZhuShouBeans);

    void xiaoxianxianzhushoFail(String hint);

}
