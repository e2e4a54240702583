/*
 * Same shape as JinZhiLinHongBaoCallBack but for mute: an is_mute change returning a position, and
 * a list load.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.JingZhiFaYanBean;

import java.util.ArrayList;

//禁言人员接口
public interface JingZhiFaYanCallBack {

    void is_muteSuccess(String msg, int currentposition);

    void is_muteFali(String msg);

    void muteSuccess(ArrayList<JingZhiFaYanBean> arrayList);

    void muteFail(String msg);
}
