/*
 * Holds the same bank list pair as AddBankCallBack, without its code and card steps.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;

import java.util.ArrayList;

public interface ChaKanZhiChiDdYinHangCallBack {
    void getbankSuccesss(ArrayList<XuanzeyinhangdialogBean> msg);

    void getbankFail(String msg);
}
