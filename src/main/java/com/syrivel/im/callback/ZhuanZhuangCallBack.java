/*
 * Delivers the amount data as a GetamountBean, or a hint on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GetamountBean;

/**
 *转账界面回调
 */
public interface ZhuanZhuangCallBack {

    void getamountSuccess(GetamountBean getamountBean);

    void getamountFail(String hint);
}
