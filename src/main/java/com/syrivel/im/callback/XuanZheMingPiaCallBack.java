/*
 * Delivers the contact list shown when picking a card, or a hint string if loading fails.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.XuanZheMingPiaBean;

import java.util.ArrayList;

/**
 * 选择名片界面 联系人列表回调
 *
 */
public interface XuanZheMingPiaCallBack {

    void mailListSuccess(ArrayList<XuanZheMingPiaBean> xuanZheMingPiaBeans);

    void mailListFali(String hint);

}
