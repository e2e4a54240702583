/*
 * Gathers three loads: a goods list of DuoDuoTuiJianBean, a top ad block as MuchBean and weather
 * as ManTianQiBena; each also has a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.home.bean.ManTianQiBena;
import com.syrivel.im.home.bean.MuchBean;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;

import java.util.ArrayList;

public interface MuchCallBack {
    //多多推荐
    void goodsSuccess(ArrayList<DuoDuoTuiJianBean> arrayList);

    void goodsFail(String msg);

    //商店顶部广告
    void goodsadSuccess(MuchBean muchBean);

    void goodsadFail(String msg);

    //天气
    void gettianqiSuccess(ManTianQiBena bean);

    void gettianqiFail(String msg);
}
