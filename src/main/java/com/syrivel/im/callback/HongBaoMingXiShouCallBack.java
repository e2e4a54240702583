/*
 * Reports the userreceivered request: a HongBaoMingXiBean on success, a message otherwise.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.HongBaoMingXiBean;

//我的模块
public interface HongBaoMingXiShouCallBack {
    void userreceiveredSuccess(HongBaoMingXiBean resJson);

    void userreceiveredFali(String msg);
}
