/*
 * Delivers a ShangJInGuanLiBean on success, or a message string on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.ShangJInGuanLiBean;

public interface ShangJingGuanLiCallBack {
    void getrewardSuccess(ShangJInGuanLiBean  shangJInGuanLiBean);
    void getrewardFail(String  msg);
}
