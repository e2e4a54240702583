/*
 * Delivers an ArrayList of WoDeQunLiaoBean on success, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;

import java.util.ArrayList;

public interface SuoYouQunLiaoCallBack {
    void my_groupSuccess(ArrayList<WoDeQunLiaoBean> woDeQunLiaoBeans);
    void my_groupFail(String str);
}
