/*
 * Reports an order detail load: a DingDanXiangQingBean on success, a message on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.DingDanXiangQingBean;

//订单详情
public interface DingDanXiangQingCallBack {
    void orderinfoFail(String msg);

    void orderinfoSuccesss(DingDanXiangQingBean msg);
}
