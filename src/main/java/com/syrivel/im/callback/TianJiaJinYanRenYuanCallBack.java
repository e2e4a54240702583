/*
 * Two pairs: group_member succeeds with an ArrayList of TianJiaJinYanRenYuanBean, is_mute with a
 * message; failures pass a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.TianJiaJinYanRenYuanBean;

import java.util.ArrayList;

public interface TianJiaJinYanRenYuanCallBack {
    void group_memberSuccess(ArrayList<TianJiaJinYanRenYuanBean> tianJiaJinYanRenYuanBeans);
    void group_memberFali(String  msg);


    void is_muteSuccess(String msg);
    void is_muteFali(String  msg);
}
