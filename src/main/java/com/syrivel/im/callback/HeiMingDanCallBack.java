/*
 * Reports loading the blacklist as HeiMingDanBean items and an is_black change whose success also
 * carries currentposition.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.HeiMingDanBean;

import java.util.ArrayList;

//黑名单
public interface HeiMingDanCallBack {
    void blacklistSuccess(ArrayList<HeiMingDanBean> array);

    void blacklistFail(String msg);


    void is_blackSuccess(String msg, int currentposition);

    void is_blackFail(String msg);
}
