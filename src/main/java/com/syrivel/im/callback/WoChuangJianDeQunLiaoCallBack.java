/*
 * Same shape as SuoYouQunLiaoCallBack: a WoDeQunLiaoBean list, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;

import java.util.ArrayList;

public interface WoChuangJianDeQunLiaoCallBack {
    void my_groupSuccess(ArrayList<WoDeQunLiaoBean> woDeQunLiaoBeans);
    void my_groupFail(String str);
}
