/*
 * group_apply_list succeeds with an ArrayList of ShenQingJinQunChengYuanLieBiaoBean,
 * group_apply_verify with an int status and position; failures pass a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.ShenQingJinQunChengYuanLieBiaoBean;

import java.util.ArrayList;

public interface ShenQingJinQunChengYuanLieBiaoCallBack {
    void group_apply_listSuccess(ArrayList<ShenQingJinQunChengYuanLieBiaoBean> list);
    void group_apply_listFali(String  msg);


    void group_apply_verifySuccess(int status,int position);
    void group_apply_verifyFali(String  msg);
}
