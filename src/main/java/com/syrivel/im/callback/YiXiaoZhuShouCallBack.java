/*
 * Reports loading a group's assistant list and an aide_use request. Its success returns only a
 * reply string, and each failure gets a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.YiXiaoZhuShouLieBiaoBean;

import java.util.ArrayList;

/**
 * 已小助手列表详情回调
 */
public interface YiXiaoZhuShouCallBack {

    void group_aideSuccess(ArrayList<YiXiaoZhuShouLieBiaoBean> yiXiaoZhuShouLieBiaoBeans);

    void group_aideFali(String hint);

    void aide_useSuccess(String aideuse);

    void aide_useFali(String hint);

}
