/*
 * Reports the usersendred request: a HongBaoMingXiFaBean on success, a message otherwise.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.HongBaoMingXiFaBean;

//我的模块
public interface HongBaoMingXiFaCallBack {
    void usersendredSuccess(HongBaoMingXiFaBean msg);

    void usersendredFail(String msg);
}
