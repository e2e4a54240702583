/*
 * Three success/failure pairs; gettransfer and refundtransfer succeed with beans, receivetransfer
 * with a string, and every failure passes a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GettransferBean;
import com.syrivel.im.message.bean.TuiHuanZhuanZhuangBean;

public interface QueRenZhuanZhuangCallBack {
    void gettransferSuccess(GettransferBean gettransferBean);
    void gettransferFail(String msg);

    void receivetransferSuccess(String str);
    void receivetransferFail(String str);

    void refundtransferSuccess(TuiHuanZhuanZhuangBean tuiHuanZhuanZhuangBean);
    void refundtransferFail(String str);
}
