/*
 * Handles three requests. Fetching and resetting both return a full XiaoZhuShouXiangQingBean,
 * while a successful delete returns only a string, and every failure gets a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.XiaoZhuShouXiangQingBean;

/**
 *小助手详情界面回调
 */
public interface XiaoZhuShouXiangQingCallBack {
    void aideinfoSuccess(XiaoZhuShouXiangQingBean xiaoZhuShouXiangQingBean);

    void aideinfoFali(String hint);

    void aideresetSuccess(XiaoZhuShouXiangQingBean xiaoZhuShouXiangQingBean);

    void aideresetFali(String hint);

    void aidedelSuccess(String data);

    void aidedelFali(String hint);
}
