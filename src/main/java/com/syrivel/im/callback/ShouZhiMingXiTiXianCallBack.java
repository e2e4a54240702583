/*
 * Same walletrecord pair as the other record callbacks, but success delivers ZhangDanBean items.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ZhangDanBean;

import java.util.ArrayList;

public interface ShouZhiMingXiTiXianCallBack {

    //收益明细 walletrecord 提现
    void walletrecordSuccess(ArrayList<ZhangDanBean> list);
    void walletrecordFail(String msg);


}
