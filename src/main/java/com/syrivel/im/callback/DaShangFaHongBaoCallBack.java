/*
 * Reports an amount lookup: a GetamountBean on success, a message on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GetamountBean;

//打赏发红包
public interface DaShangFaHongBaoCallBack {
    void getamountSuccess(GetamountBean msg);

    void getamountFail(String msg);
    
}
