/*
 * Delivers an ArrayList of WoDeDingDanBean on success, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;

import java.util.ArrayList;

public interface WoDeDingDanDaiChuLiCallBack {
    void sellorderSuccess(ArrayList<WoDeDingDanBean> list);
    void sellorderFail(String str);

}
