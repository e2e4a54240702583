/*
 * Declares the same amount lookup pair as DaShangFaHongBaoCallBack.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GetamountBean;

//普通红包
public interface FaHongBaoCallBack {
    void getamountSuccess(GetamountBean msg);

    void getamountFail(String msg);
}
