/*
 * Same shape as TianJiaJinYanRenYuanCallBack, with TianJiaJinZhiLinHongBaoRenYuanBean members and
 * an is_take pair in place of is_mute.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.TianJiaJinZhiLinHongBaoRenYuanBean;

import java.util.ArrayList;

public interface TianJiaJinZhiLinHongBaoRenYuanCall {
    void group_memberSuccess(ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> tianJiaJinZhiLinHongBaoRenYuanBeans);
    void group_memberFali(String  msg);

    void is_takeSuccess(String msg);
    void is_takeFail(String  msg);
}
