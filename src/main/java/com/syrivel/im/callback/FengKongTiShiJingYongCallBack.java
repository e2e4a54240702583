/*
 * Reports a forbid query: a FengKongTiShiJingYonBean on success, a message on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.login.bean.FengKongTiShiJingYonBean;

public interface FengKongTiShiJingYongCallBack {
    void forbidSuccess(FengKongTiShiJingYonBean msg);

    void forbidFail(String msg);
}
