/*
 * Reports a receive record request: a HongBaoXiangQingBean on success, a message on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.HongBaoXiangQingBean;

public interface HongBaoXiangQingCallBack {
    void financereceiverecordSuccess(HongBaoXiangQingBean msg);

    void financereceiverecordFail(String msg);
}
